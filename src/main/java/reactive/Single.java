package reactive;

/**
 * A source of items (an Observable, m60.m, or a Single, m60.t_2) under the name some callers give
 * it.
 */
public interface Single<T> {

    /** Subscribes the observer, whichever kind this is. */
    default void subscribe(observers.CallbackObserver observer) {
        if (this instanceof m60.m) {
            ((m60.m) this).d(observer);
        } else {
            ((m60.t_2) this).l(observer);
        }
    }

    Single flatMap(p60.h_2 mapper);

    /** The first item (the value of a Single) as a Maybe. */
    OptionalResult first();

    /** An Observable of just the item. */
    static Single of(Object item) {
        return m60.m.q(item);
    }

    /** A Single of the value. */
    static Single just(Object value) {
        return m60.t_2.f(value);
    }

    /** A Single that fails with the error. */
    static Single error(Throwable error) {
        return m60.t_2.d(error);
    }

    /** A Single of the zipper's result of both values. */
    static Single zip(io.reactivex.rxjava3.core.SingleSource first, io.reactivex.rxjava3.core.SingleSource second, p60.c_2 zipper) {
        return m60.t_2.q(first, second, zipper);
    }

    /** The latest item of every source, combined by the combiner (given them as an array) each time one emits. */
    static Single combine(int bufferSize, p60.h_2 combiner, Object... sources) {
        m60.n_2[] all = new m60.n_2[sources.length];
        for (int i = 0; i < sources.length; i++) {
            all[i] = m60.m.source(sources[i]);
        }
        return m60.m.from(io.reactivex.rxjava3.core.Observable.combineLatestArray(all, combiner, bufferSize));
    }
}
