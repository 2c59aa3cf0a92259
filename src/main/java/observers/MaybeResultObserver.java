package observers;

/**
 * Receives the outcome of a Maybe: onSubscribe first, then onSuccess, onComplete (no value) or
 * onError.
 */
public interface MaybeResultObserver<T> {

    void onSubscribe(disposables.Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
