package m60;

/**
 * A stream of events (an Observable, m) under the name some callers give it.
 */
public interface EventStream extends n_2 {

    void subscribe(o_2<? super Object> observer);
}
