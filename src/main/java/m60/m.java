package m60;

import app.payment3.q_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * An Observable: a source of any number of items followed by onComplete or onError, delivered to
 * each observer that subscribes with d. Subclasses emit in subscribeActual; the operators here run
 * on RxJava 3 (rx() views this as an RxJava Observable, from() takes one back). It answers to
 * every name the callers give an Observable, and has the operators under RxJava's names too.
 */
public abstract class m implements n_2, Single<Object>, EventStream, Bindings, reactive.Single<Object>,
        reactive.Flow, reactive.Observable, reactive.Stream, reactive.BindingResult, app.reactive.Single,
        app.reactive.Observable, app.reactive.Stream, app.rx.Stream, app.streams.EntityStream, streams.Stream, streams.StreamSource,
        streams.Source, streams.Single, streams.EventStream {

    /** Emits to the given observer; called once per subscription. */
    protected abstract void subscribeActual(o_2 observer);

    @Override
    public final void d(o_2 observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            app.payment3.da_2.a(t);
            q_2.g(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    /** This source as an RxJava Observable. */
    public final Observable<Object> rx() {
        return Observable.wrap(this);
    }

    /** An RxJava source as one of these, passed through the assembly hook. */
    public static m from(ObservableSource<?> source) {
        if (source instanceof m) {
            return (m) source;
        }
        return q_2.e(new FromRx(source));
    }

    /**
     * Any reactive source as an Observable one: itself when it is one, else a Single's or a
     * Maybe's value as one item, or a Completable's end.
     */
    public static n_2 source(Object source) {
        if (source instanceof n_2) {
            return (n_2) source;
        }
        if (source instanceof t_2) {
            return ((t_2) source).p();
        }
        if (source instanceof h_2) {
            return ((h_2) source).t();
        }
        if (source instanceof a_2) {
            return ((a_2) source).e(z60.y_2.a);
        }
        throw new IllegalArgumentException("Not a reactive source: " + source);
    }

    static Observable<Object> rx(n_2 source) {
        return source instanceof m ? ((m) source).rx() : Observable.wrap(source);
    }

    private static final class FromRx extends m {
        private final ObservableSource<?> source;

        FromRx(ObservableSource<?> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(o_2 observer) {
            source.subscribe(observer);
        }
    }

    // ---- factories ----

    /** combineLatest of three sources. */
    public static m a(n_2 first, n_2 second, n_2 third, p60.g_2 combiner) {
        return from(Observable.combineLatest(rx(first), rx(second), rx(third), combiner));
    }

    /** combineLatest of two sources. */
    public static m c(n_2 first, n_2 second, p60.c_2 combiner) {
        return from(Observable.combineLatest(rx(first), rx(second), combiner));
    }

    /** Every item of first, then every item of second. */
    public static m f(n_2 first, n_2 second) {
        return from(Observable.concat(rx(first), rx(second)));
    }

    /** The given items, in order: the shared empty source for none, q for one. */
    public static m n(Object... items) {
        java.util.Objects.requireNonNull(items, "items is null");
        if (items.length == 0) {
            return q_2.e(z60.y_2.a);
        }
        if (items.length == 1) {
            return q(items[0]);
        }
        return from(Observable.fromArray(items));
    }

    /** The items of the iterable, in order. */
    public static m o(Iterable items) {
        return from(Observable.fromIterable(items));
    }

    /** Just the one item. */
    public static m q(Object item) {
        return from(Observable.just(item));
    }

    /** The items of both sources as they come. */
    public static m s(n_2 first, n_2 second) {
        return from(Observable.merge(rx(first), rx(second)));
    }

    // ---- operators ----

    /** Items that differ from the one before them. */
    public final m h() {
        return from(rx().distinctUntilChanged());
    }

    /** Each time sampler emits, the latest item not yet emitted; emitLast also emits it when sampler completes. */
    public final m i(n_2 sampler, boolean emitLast) {
        return from(rx().sample(rx(sampler), emitLast));
    }

    /** The first item, or empty when there is none. */
    public final h_2 j() {
        return h_2.from(rx().firstElement());
    }

    /** The first item, or an error when there is none. */
    public final t_2 k() {
        return t_2.from(rx().firstOrError());
    }

    /** Each item mapped to a source whose items are all merged. */
    public final m l(p60.h_2 mapper) {
        return from(rx().flatMap(mapper));
    }

    /** Like l, with at most maxConcurrency inner sources at a time. */
    public final m m(p60.h_2 mapper, int maxConcurrency, int bufferSize) {
        return from(rx().flatMap(mapper, false, maxConcurrency, bufferSize));
    }

    /** Each item mapped to a new one. */
    public final m r(p60.h_2 mapper) {
        return from(rx().map(mapper));
    }

    /** Items delivered on the given scheduler. */
    public final m t(s_2 scheduler) {
        return from(rx().observeOn(scheduler.rx()));
    }

    /** One upstream subscription shared while at least one observer is subscribed. */
    public final m u() {
        return from(rx().share());
    }

    /** Every item but the first. */
    public final m v() {
        return from(rx().skip(1));
    }

    /** The given item first, then the items of this source. */
    public final m w(Object item) {
        return from(rx().startWithItem(item));
    }

    /** Each item mapped to a source; only the latest one's items are emitted. */
    public final m y(p60.h_2 mapper) {
        return from(rx().switchMap(mapper));
    }

    /** Just the first item. */
    public final m z() {
        return from(rx().take(1));
    }

    /** The items until other emits or completes. */
    public final m A(n_2 other) {
        return from(rx().takeUntil(rx(other)));
    }

    /** All items in one list, when this source completes. */
    public final t_2 B() {
        return t_2.from(rx().toList());
    }

    /** An item once no other has followed for the given time. */
    public final m g(long timeout, java.util.concurrent.TimeUnit unit) {
        return from(rx().debounce(timeout, unit));
    }

    // ---- the same operators under RxJava's names, for the callers that use those ----

    public final void subscribe(o_2<? super Object> observer) {
        d(observer);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onNext) {
        return subscribe(onNext, r60.f_2.e, r60.f_2.c);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onNext, p60.f_2 onError) {
        return subscribe(onNext, onError, r60.f_2.c);
    }

    public final observers.CallbackObserver subscribe(p60.f_2 onNext, p60.f_2 onError, p60.a_2 onComplete) {
        observers.CallbackObserver observer = new observers.CallbackObserver(onNext, onError, onComplete);
        d(observer);
        return observer;
    }

    public final <E extends o_2> E subscribeWith(E observer) {
        d(observer);
        return observer;
    }

    public final m map(p60.h_2 mapper) {
        return r(mapper);
    }

    public final m filter(p60.i_2 predicate) {
        return from(rx().filter(predicate));
    }

    public final m flatMap(p60.h_2 mapper) {
        return l(mapper);
    }

    public final m switchMap(p60.h_2 mapper) {
        return y(mapper);
    }

    public final m concatMap(p60.h_2 mapper) {
        return from(rx().concatMap(mapper));
    }

    public final a_2 flatMapCompletable(p60.h_2 mapper) {
        return a_2.from(rx().flatMapCompletable(mapper));
    }

    public final m distinctUntilChanged() {
        return h();
    }

    public final m distinct() {
        return from(rx().distinct());
    }

    /** The first item as a Maybe (empty when there is none). */
    public final h_2 first() {
        return j();
    }

    public final h_2 firstElement() {
        return j();
    }

    public final m take(long count) {
        return from(rx().take(count));
    }

    public final m skip(long count) {
        return from(rx().skip(count));
    }

    public final m share() {
        return u();
    }

    public final m startWith(Object item) {
        return w(item);
    }

    public final m startWithItem(Object item) {
        return w(item);
    }

    public final m observeOn(s_2 scheduler) {
        return t(scheduler);
    }

    public final m subscribeOn(s_2 scheduler) {
        return from(rx().subscribeOn(scheduler.rx()));
    }

    public final m debounce(long timeout, java.util.concurrent.TimeUnit unit) {
        return g(timeout, unit);
    }

    public final m doOnNext(p60.f_2 onNext) {
        return from(rx().doOnNext(onNext));
    }

    public final m doOnError(p60.f_2 onError) {
        return from(rx().doOnError(onError));
    }

    public final m doOnComplete(p60.a_2 onComplete) {
        return from(rx().doOnComplete(onComplete));
    }

    public final m doFinally(p60.a_2 onFinally) {
        return from(rx().doFinally(onFinally));
    }

    public final a_2 ignoreElements() {
        return a_2.from(rx().ignoreElements());
    }

    public final t_2 toList() {
        return B();
    }

    public final void subscribe(observers.CallbackObserver observer) {
        d(observer);
    }

    /** One upstream subscription whose items are kept and replayed to every later subscriber. */
    public final m cache() {
        return from(rx().cache());
    }
}
