package reactive;

/**
 * A value that may or may not be there (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface OptionalValue {

    /** The value when it is not null, else nothing. */
    static OptionalValue ofNullable(Object value) {
        return m60.h_2.m(value);
    }
}
