package reactive;

/**
 * A value that may or may not be there (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface OptionalValue {

    /** The value passed through the mapper (map). */
    m60.h_2 k(p60.h_2 mapper);

    /** The value, or the given one when there is none. */
    m60.t_2 c(Object defaultValue);

    /** The value when it is not null, else nothing. */
    static OptionalValue ofNullable(Object value) {
        return m60.h_2.m(value);
    }
}
