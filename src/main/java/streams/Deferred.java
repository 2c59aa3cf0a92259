package streams;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Deferred {

    /** As a Single; nothing becomes a NoSuchElementException. */
    default Promise toPromise() {
        return ((m60.h_2) this).v();
    }

    /** The value when it is not null, else nothing. */
    static Deferred of(Object value) {
        return m60.h_2.m(value);
    }
}
