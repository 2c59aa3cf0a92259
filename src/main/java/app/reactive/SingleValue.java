package app.reactive;

/**
 * A single value to come (a Single, m60.t_2) under the name some callers give it.
 */
public interface SingleValue {
}
