package reactive;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Async {

    /** This, or other's result when this has none. */
    default Async fallback(Async other) {
        return ((m60.h_2) this).r((m60.h_2) other);
    }

    /** The value when it is not null, else nothing. */
    static Async of(Object value) {
        return m60.h_2.m(value);
    }
}
