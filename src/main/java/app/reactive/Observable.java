package app.reactive;

/**
 * A stream of items (an Observable, m60.m) under the name some callers give it.
 */
public interface Observable extends m60.n_2 {

    void subscribe(m60.o_2<? super Object> observer);
}
