package reactive;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Maybe<T> extends io.reactivex.rxjava3.core.MaybeSource<T> {

    /** The value, or the given one when there is none. */
    default SingleValue defaultIfEmpty(Object value) {
        return ((m60.h_2) this).c(value);
    }

    static <T> Maybe<T> just(T value) {
        return m60.h_2.j(value);
    }

    static <T> Maybe<T> wrap(io.reactivex.rxjava3.core.MaybeSource<T> source) {
        return m60.h_2.from(source);
    }
}
