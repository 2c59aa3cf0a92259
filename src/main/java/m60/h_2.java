package m60;

import app.payment3.q_2;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * A Maybe: ends with one value (onSuccess), with none (onComplete) or with an error. Observers
 * subscribe with p; subclasses emit in q. The operators run on RxJava 3 (rx() and from()). It
 * answers to every name the callers give a Maybe, and has the operators under RxJava's names too.
 */
public abstract class h_2<T> implements MaybeSource<T>, reactive.Maybe<T>, reactive.OptionalResult,
        reactive.OptionalValue, reactive.Async, app.reactive.Maybe, app.reactive.MaybeValue,
        app.reactive.Deferred, app.rx.MaybeTask, streams.OptionalResult, streams.Deferred, async.Deferred,
        app.async.AsyncResult {

    /** Emits to the given observer; called once per subscription. */
    public abstract void q(j_2 observer);

    public final void p(j_2 observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            q(observer);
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
    public final void subscribe(io.reactivex.rxjava3.core.MaybeObserver<? super T> observer) {
        p(j_2.of((io.reactivex.rxjava3.core.MaybeObserver) observer));
    }

    /** This source as an RxJava Maybe. */
    public final Maybe<Object> rx() {
        return Maybe.wrap((MaybeSource) this);
    }

    /** An RxJava source as one of these, passed through the assembly hook. */
    public static h_2 from(MaybeSource<?> source) {
        if (source instanceof h_2) {
            return (h_2) source;
        }
        return q_2.d(new FromRx(source));
    }

    private static final class FromRx extends h_2 {
        private final MaybeSource<?> source;

        FromRx(MaybeSource<?> source) {
            this.source = source;
        }

        @Override
        public void q(j_2 observer) {
            source.subscribe(observer);
        }
    }

    // ---- factories ----

    /** Fails with the given error. */
    public static h_2 h(Throwable error) {
        return from(Maybe.error(error));
    }

    /** Succeeds with the given value. */
    public static h_2 j(Object value) {
        return from(Maybe.just(value));
    }

    /** Succeeds with the value when there is one, else completes empty. */
    public static h_2 m(Object value) {
        return value == null ? q_2.d(x60.m.a) : j(value);
    }

    // ---- operators ----

    /** The value, or the given one when this completes empty. */
    public final t_2 c(Object defaultValue) {
        return t_2.from(rx().defaultIfEmpty(defaultValue));
    }

    /** The value passed through the mapper (map). */
    public final h_2 k(p60.h_2 mapper) {
        return map(mapper);
    }

    /** Runs the action when this completes empty, before passing that on. */
    public final h_2 d(p60.a_2 onComplete) {
        return from(rx().doOnComplete(onComplete));
    }

    /** Calls the consumer with the error before passing it on. */
    public final h_2 e(p60.f_2 onError) {
        return from(rx().doOnError(onError));
    }

    /** Calls the consumer with the subscription's handle (an n60.c_2) when subscribed. */
    public final h_2 f(p60.f_2 onSubscribe) {
        return from(rx().doOnSubscribe(d -> onSubscribe.accept(n60.c_2.of(d))));
    }

    /** The value mapped to another Maybe, whose outcome this takes. */
    public final h_2 g(p60.h_2 mapper) {
        return from(rx().flatMap(mapper));
    }

    /** Completes when this ends with or without a value; the value is dropped. */
    public final a_2 i() {
        return a_2.from(rx().ignoreElement());
    }

    /** Subscribes and ignores the outcome; errors go to q_2.g. */
    public final n60.c_2 n() {
        return o(r60.f_2.d, r60.f_2.f, r60.f_2.c);
    }

    /** Subscribes with the three callbacks. */
    public final n60.c_2 o(p60.f_2 onSuccess, p60.f_2 onError, p60.a_2 onComplete) {
        x60.d_2 observer = new x60.d_2(onSuccess, onError, onComplete);
        p(observer);
        return observer;
    }

    /** This, or other when this completes empty. */
    public final h_2 r(h_2 other) {
        return from(rx().switchIfEmpty((MaybeSource) other));
    }

    /** The value, or other's when this completes empty. */
    public final t_2 s(t_2 other) {
        return t_2.from(rx().switchIfEmpty((io.reactivex.rxjava3.core.SingleSource) other));
    }

    /** As an Observable of zero or one item. */
    public final m t() {
        return m.from(rx().toObservable());
    }

    /** As a Single; empty becomes a NoSuchElementException. */
    public final t_2 v() {
        return t_2.from(rx().toSingle());
    }

    // ---- the same operators under RxJava's names, for the callers that use those ----

    public final void subscribe(j_2<? super T> observer) {
        p(observer);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onSuccess) {
        return subscribe(onSuccess, r60.f_2.e, r60.f_2.c);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onSuccess, p60.f_2 onError) {
        return subscribe(onSuccess, onError, r60.f_2.c);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onSuccess, p60.f_2 onError, p60.a_2 onComplete) {
        observers.CallbackObserver observer = new observers.CallbackObserver(onSuccess, onError, onComplete);
        p(observer);
        return observer;
    }

    public final <E extends j_2> E subscribeWith(E observer) {
        p(observer);
        return observer;
    }

    public final h_2 map(p60.h_2 mapper) {
        return from(rx().map(mapper));
    }

    public final h_2 filter(p60.i_2 predicate) {
        return from(rx().filter(predicate));
    }

    public final h_2 flatMap(p60.h_2 mapper) {
        return g(mapper);
    }

    public final h_2 flatMapSingle(p60.h_2 mapper) {
        return from(rx().flatMapSingle(mapper));
    }

    public final a_2 flatMapCompletable(p60.h_2 mapper) {
        return a_2.from(rx().flatMapCompletable(mapper));
    }

    public final t_2 defaultIfEmpty(Object value) {
        return c(value);
    }

    public final h_2 switchIfEmpty(h_2 other) {
        return r(other);
    }

    public final h_2 doOnError(p60.f_2 onError) {
        return e(onError);
    }

    public final h_2 doOnSuccess(p60.f_2 onSuccess) {
        return f(onSuccess);
    }

    public final h_2 doOnComplete(p60.a_2 onComplete) {
        return d(onComplete);
    }

    public final h_2 doFinally(p60.a_2 onFinally) {
        return from(rx().doFinally(onFinally));
    }

    public final h_2 observeOn(s_2 scheduler) {
        return from(rx().observeOn(scheduler.rx()));
    }

    public final h_2 subscribeOn(s_2 scheduler) {
        return from(rx().subscribeOn(scheduler.rx()));
    }

    public final a_2 ignoreElement() {
        return i();
    }

    public final m toObservable() {
        return t();
    }

    public final t_2 toSingle() {
        return v();
    }
}
