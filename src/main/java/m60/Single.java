package m60;

/** A stream of items (an Observable, m) under the name some callers give it. */
public interface Single<T> extends n_2 {

    m cache();
}
