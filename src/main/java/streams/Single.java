package streams;

/**
 * A stream of items (an Observable, m60.m) under the name some callers give it; first is its first
 * item as a Maybe.
 */
public interface Single extends m60.n_2 {

    m60.h_2 first();
}
