package streams;

/**
 * A stream of events (an Observable, m60.m) under the name some callers give it.
 */
public interface EventStream extends m60.n_2, StreamSource {

    EventStream map(p60.h_2 mapper);

    EventStream startWith(Object item);

    void subscribe(m60.o_2<? super Object> observer);

    static EventStream concat(m60.n_2 first, m60.n_2 second) {
        return m60.m.f(first, second);
    }

    static EventStream of(Object item) {
        return m60.m.q(item);
    }

    /** The latest item of every source, combined by the combiner (given them as an array) each time one emits. */
    static EventStream combineLatest(int bufferSize, p60.h_2 combiner, StreamSource... sources) {
        return m60.m.from(io.reactivex.rxjava3.core.Observable.combineLatestArray(sources, combiner, bufferSize));
    }
}
