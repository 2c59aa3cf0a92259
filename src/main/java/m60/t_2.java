package m60;

import app.payment3.q_2;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * A Single: ends with exactly one value (onSuccess) or an error. Observers subscribe with l;
 * subclasses emit in subscribeActual. The operators run on RxJava 3 (rx() and from()). It
 * answers to every name the callers give a Single, and has the operators under RxJava's names too.
 */
public abstract class t_2<T> implements SingleSource<T>, reactive.Single<T>, reactive.SingleValue,
        reactive.AsyncResult, app.reactive.Single, app.reactive.SingleValue, app.reactive.SingleResult,
        app.rx.SingleTask, app.rx.AsyncResult, streams.SingleResult, streams.SingleSource, streams.Promise,
        async.Single {

    /** Emits to the given observer; called once per subscription. */
    protected abstract void subscribeActual(u_2 observer);

    public final void l(u_2 observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            app.payment3.da_2.a(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
        l(u_2.of((io.reactivex.rxjava3.core.SingleObserver) observer));
    }

    /** This source as an RxJava Single. */
    public final Single<Object> rx() {
        return Single.wrap((SingleSource) this);
    }

    /** An RxJava source as one of these, passed through the assembly hook. */
    public static t_2 from(SingleSource<?> source) {
        if (source instanceof t_2) {
            return (t_2) source;
        }
        return q_2.f(new FromRx(source));
    }

    private static final class FromRx extends t_2 {
        private final SingleSource<?> source;

        FromRx(SingleSource<?> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(u_2 observer) {
            source.subscribe(observer);
        }
    }

    // ---- factories ----

    /** Fails with the given error. */
    public static t_2 d(Throwable error) {
        return from(Single.error(error));
    }

    /** Succeeds with the given value. */
    public static t_2 f(Object value) {
        return from(Single.just(value));
    }

    /** Waits for both and succeeds with zipper's result of the two values. */
    public static t_2 q(SingleSource first, SingleSource second, p60.c_2 zipper) {
        return from(Single.zip(first, second, zipper));
    }

    // ---- operators ----

    /** Waits for the value and gives it; an error is thrown (blockingGet). */
    public final Object c() {
        return rx().blockingGet();
    }

    /** The value, or the given one instead of an error. */
    public final t_2 j(Object value) {
        return from(rx().onErrorReturnItem(value));
    }

    /** Subscribes with the two callbacks; the observer returned also ends the subscription. */
    public final u60.f_2 k(p60.f_2 onSuccess, p60.f_2 onError) {
        u60.f_2 observer = new u60.f_2(onSuccess, onError);
        l(observer);
        return observer;
    }

    /** Subscribes upstream on the given scheduler. */
    public final t_2 n(s_2 scheduler) {
        return from(rx().subscribeOn(scheduler.rx()));
    }

    /** As a Maybe. */
    public final h_2 o() {
        return h_2.from(rx().toMaybe());
    }

    /** As an Observable of one item. */
    public final m p() {
        return m.from(rx().toObservable());
    }

    // ---- the same operators under RxJava's names, for the callers that use those ----

    public final void subscribe(u_2<? super T> observer) {
        l(observer);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onSuccess, p60.f_2 onError) {
        observers.CallbackObserver observer = new observers.CallbackObserver(onSuccess, onError, r60.f_2.c);
        l(observer);
        return observer;
    }

    public final n60.c_2 subscribe(p60.b_2 onEvent) {
        return n60.c_2.of(rx().subscribe(onEvent));
    }

    public final <E extends u_2> E subscribeWith(E observer) {
        l(observer);
        return observer;
    }

    public final t_2 map(p60.h_2 mapper) {
        return from(rx().map(mapper));
    }

    /** map for a lambda (h_2 is no functional interface): each value turned by mapper. */
    @SuppressWarnings("unchecked")
    public final <R> t_2<R> map(io.reactivex.rxjava3.functions.Function<? super T, ? extends R> mapper) {
        return (t_2<R>) from(rx().map((io.reactivex.rxjava3.functions.Function) mapper));
    }

    public final h_2 filter(p60.i_2 predicate) {
        return h_2.from(rx().filter(predicate));
    }

    public final t_2 flatMap(p60.h_2 mapper) {
        return from(rx().flatMap(mapper));
    }

    public final h_2 flatMapMaybe(p60.h_2 mapper) {
        return h_2.from(rx().flatMapMaybe(mapper));
    }

    public final a_2 flatMapCompletable(p60.h_2 mapper) {
        return a_2.from(rx().flatMapCompletable(mapper));
    }

    public final t_2 doOnSuccess(p60.f_2 onSuccess) {
        return from(rx().doOnSuccess(onSuccess));
    }

    public final t_2 doOnError(p60.f_2 onError) {
        return from(rx().doOnError(onError));
    }

    public final t_2 doFinally(p60.a_2 onFinally) {
        return from(rx().doFinally(onFinally));
    }

    public final t_2 observeOn(s_2 scheduler) {
        return i(scheduler);
    }

    /** Results are delivered on the given scheduler, whatever name its holder gives its type. */
    public final t_2 observeOn(reactive.Scheduler scheduler) {
        return from(rx().observeOn(scheduler.rx()));
    }

    public final t_2 subscribeOn(s_2 scheduler) {
        return n(scheduler);
    }

    public final t_2 onErrorReturnItem(Object value) {
        return j(value);
    }

    public final a_2 ignoreElement() {
        return a_2.from(rx().ignoreElement());
    }

    public final h_2 toMaybe() {
        return o();
    }

    public final m toObservable() {
        return p();
    }

    /** Results are delivered on the given scheduler. */
    public final t_2 i(s_2 scheduler) {
        return from(rx().observeOn(scheduler.rx()));
    }

    public final void subscribe(observers.CallbackObserver observer) {
        l(observer);
    }

    /** The value as a Maybe. */
    public final h_2 first() {
        return o();
    }
}
