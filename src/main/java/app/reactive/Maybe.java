package app.reactive;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Maybe {

    static Maybe just(Object value) {
        return m60.h_2.j(value);
    }
}
