package app.reactive;

/**
 * A stream of items (an Observable, m60.m) under the name some callers give it.
 */
public interface Stream extends m60.n_2 {

    Stream flatMap(p60.h_2 mapper);

    Stream startWith(Object item);

    Stream distinct();

    void subscribe(m60.o_2<? super Object> observer);

    static Stream concat(m60.n_2 first, m60.n_2 second) {
        return m60.m.f(first, second);
    }

    /** The latest items of both combined by the combiner each time either emits. */
    static Stream combine(m60.n_2 first, m60.n_2 second, p60.c_2 combiner) {
        return m60.m.c(first, second, combiner);
    }
}
