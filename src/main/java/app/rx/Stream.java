package app.rx;

/**
 * A stream of items (an Observable, m60.m) under the name some callers give it.
 */
public interface Stream extends m60.n_2 {

    void subscribe(m60.o_2<? super Object> observer);
}
