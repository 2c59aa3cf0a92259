package reactive;

/**
 * A stream of items (an Observable, m60.m) under the name some callers give it.
 */
public interface Observable extends m60.n_2 {

    void subscribe(m60.o_2<? super Object> observer);

    Observable map(p60.h_2 mapper);

    Observable distinctUntilChanged();

    Observable switchMap(p60.h_2 mapper);

    Observable share();

    Observable take(long count);

    static Observable concat(m60.n_2 first, m60.n_2 second) {
        return m60.m.f(first, second);
    }

    static Observable fromIterable(Iterable items) {
        return m60.m.o(items);
    }

    static Observable combineLatest(m60.n_2 first, m60.n_2 second, p60.c_2 combiner) {
        return m60.m.c(first, second, combiner);
    }
}
