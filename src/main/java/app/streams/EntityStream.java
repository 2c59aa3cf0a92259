package app.streams;

/**
 * A stream of entity sets (an Observable, m60.m) under the name some callers give it.
 */
public interface EntityStream extends m60.n_2 {
}
