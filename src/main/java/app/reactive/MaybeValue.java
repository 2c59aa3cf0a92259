package app.reactive;

/**
 * A value that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface MaybeValue {

    MaybeValue doOnError(p60.f_2 onError);

    /** The value, or the given one when there is none. */
    default SingleValue defaultIfEmpty(Object value) {
        return ((m60.h_2) this).c(value);
    }

    /** As a Single; empty becomes a NoSuchElementException. */
    default m60.t_2 v() {
        return ((m60.h_2) this).v();
    }

    /** As a stream of zero or one item. */
    default Stream toStream() {
        return ((m60.h_2) this).t();
    }

    static MaybeValue just(Object value) {
        return m60.h_2.j(value);
    }

    /** The value when it is not null, else nothing. */
    static MaybeValue fromValue(Object value) {
        return m60.h_2.m(value);
    }
}
