package app.reactive;

/**
 * A source of items (an Observable, m60.m, or a Single, m60.t_2) under the name some callers give
 * it.
 */
public interface Single {

    /** Subscribes the observer, whichever kind this is. */
    default void subscribe(observers.CallbackObserver observer) {
        if (this instanceof m60.m) {
            ((m60.m) this).d(observer);
        } else {
            ((m60.t_2) this).l(observer);
        }
    }

    Single flatMap(p60.h_2 mapper);

    Single observeOn(m60.s_2 scheduler);

    static Single just(Object item) {
        return m60.m.q(item);
    }

    static Single fromList(Iterable items) {
        return m60.m.o(items);
    }

    static Single concat(Object first, Object second) {
        return m60.m.f(m60.m.source(first), m60.m.source(second));
    }

    static Single merge(Object first, Object second) {
        return m60.m.s(m60.m.source(first), m60.m.source(second));
    }

    /** The items of both as they come. */
    static Single combine(Object first, Object second) {
        return m60.m.s(m60.m.source(first), m60.m.source(second));
    }
}
