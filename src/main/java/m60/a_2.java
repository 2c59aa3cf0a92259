package m60;

import app.payment3.q_2;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * A Completable: ends with onComplete or an error and carries no value. Observers subscribe with
 * k; subclasses emit in subscribeActual. The operators run on RxJava 3 (rx() and from()). It
 * answers to every name the callers give a Completable, and has the operators under RxJava's names.
 */
public abstract class a_2 implements CompletableSource, reactive.Task, reactive.Completion,
        reactive.Completable, reactive.Source, app.reactive.Completable, app.reactive.Completion,
        app.rx.CompletableTask, streams.Completion, streams.Task, tasks.Task, app.async.AsyncAction {

    /** Emits to the given observer; called once per subscription. */
    protected abstract void subscribeActual(c_2 observer);

    public final void k(c_2 observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            app.payment3.da_2.a(t);
            q_2.g(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(t);
            throw npe;
        }
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableObserver observer) {
        k(c_2.of(observer));
    }

    /** This source as an RxJava Completable. */
    public final Completable rx() {
        return Completable.wrap(this);
    }

    /** An RxJava source as one of these, passed through the assembly hook. */
    public static a_2 from(CompletableSource source) {
        if (source instanceof a_2) {
            return (a_2) source;
        }
        return q_2.b(new FromRx(source));
    }

    private static final class FromRx extends a_2 {
        private final CompletableSource source;

        FromRx(CompletableSource source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(c_2 observer) {
            source.subscribe(observer);
        }
    }

    // ---- factories ----

    /** Runs the sources one after another and completes after the last. */
    public static a_2 g(a_2... sources) {
        return from(Completable.concatArray(sources));
    }

    /** Completes after the delay, on the given scheduler. */
    public static a_2 m(long delay, java.util.concurrent.TimeUnit unit, s_2 scheduler) {
        return from(Completable.timer(delay, unit, scheduler.rx()));
    }

    // ---- operators ----

    /** This, then next. */
    public final a_2 c(a_2 next) {
        return from(rx().andThen(next));
    }

    /** This, then the Maybe's outcome. */
    public final h_2 d(h_2 next) {
        return h_2.from(rx().andThen((io.reactivex.rxjava3.core.MaybeSource<Object>) next));
    }

    /** This, then the Observable's items. */
    public final m e(n_2 next) {
        return m.from(rx().andThen(next));
    }

    /** This, then the Single's outcome. */
    public final t_2 f(t_2 next) {
        return t_2.from(rx().andThen((io.reactivex.rxjava3.core.SingleSource<Object>) next));
    }

    /** Runs the action once this has ended, however it ended or was disposed. */
    public final a_2 h(p60.a_2 onFinally) {
        return from(rx().doFinally(onFinally));
    }

    /** Calls the consumer with the error before passing it on. */
    public final a_2 i(p60.f_2 onError) {
        return from(rx().doOnError(onError));
    }

    /** Subscribes and ignores completion; errors go to q_2.g. */
    public final n60.c_2 j() {
        q60.a_2 observer = new q60.a_2();
        k(observer);
        return observer;
    }

    // ---- the same operators under RxJava's names, for the callers that use those ----

    public final void subscribe(c_2 observer) {
        k(observer);
    }

    public final n60.c_2 subscribe() {
        return j();
    }

    public final observers.CallbackObserver subscribe(p60.a_2 onComplete, p60.f_2 onError) {
        observers.CallbackObserver observer = new observers.CallbackObserver(0, onError, onComplete);
        k(observer);
        return observer;
    }

    public final <E extends c_2> E subscribeWith(E observer) {
        k(observer);
        return observer;
    }

    public final a_2 andThen(a_2 next) {
        return c(next);
    }

    public final h_2 andThen(h_2 next) {
        return d(next);
    }

    /** andThen for a Maybe held under the name app.reactive.Maybe (always an h_2). */
    public final h_2 andThen(app.reactive.Maybe next) {
        return d((h_2) next);
    }

    public final t_2 andThen(t_2 next) {
        return f(next);
    }

    public final m andThen(n_2 next) {
        return e(next);
    }

    public final a_2 doOnError(p60.f_2 onError) {
        return i(onError);
    }

    public final a_2 doOnComplete(p60.a_2 onComplete) {
        return from(rx().doOnComplete(onComplete));
    }

    public final a_2 doFinally(p60.a_2 onFinally) {
        return h(onFinally);
    }

    public final a_2 doOnEvent(p60.f_2 onEvent) {
        return from(rx().doOnEvent(onEvent));
    }

    public final a_2 observeOn(s_2 scheduler) {
        return from(rx().observeOn(scheduler.rx()));
    }

    public final a_2 subscribeOn(s_2 scheduler) {
        return from(rx().subscribeOn(scheduler.rx()));
    }

    public final a_2 onErrorComplete() {
        return from(rx().onErrorComplete());
    }

    /** Subscribes and ignores completion (subscribe()). */
    public final n60.c_2 start() {
        return j();
    }

    /** Runs the action once this has ended, however it ended or was disposed (doFinally). */
    public final a_2 onFinish(p60.a_2 onFinish) {
        return h(onFinish);
    }
}
