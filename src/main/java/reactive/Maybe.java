package reactive;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Maybe<T> extends io.reactivex.rxjava3.core.MaybeSource<T> {

    /** The value, or the given one when there is none. */
    default SingleValue defaultIfEmpty(Object value) {
        return ((m60.h_2) this).c(value);
    }

    /** The same Maybe, calling back with its value as it passes (doOnSuccess). */
    default Maybe<T> doOnSuccess(p60.f_2 onSuccess) {
        return ((m60.h_2<T>) this).f(onSuccess);
    }

    /** Subscribes with callbacks for the value, the error and the empty end. */
    default observers.CallbackObserver subscribe(p60.f_2 onSuccess, p60.f_2 onError, p60.a_2 onComplete) {
        return ((m60.h_2<T>) this).subscribe(onSuccess, onError, onComplete);
    }

    static <T> Maybe<T> just(T value) {
        return m60.h_2.j(value);
    }

    static <T> Maybe<T> wrap(io.reactivex.rxjava3.core.MaybeSource<T> source) {
        return m60.h_2.from(source);
    }
}
