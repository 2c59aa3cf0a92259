package reactive;

/**
 * The sending side of a single result: onSuccess or onError ends it; isDisposed tells whether
 * nobody waits for it any more.
 */
public interface ResultSource<T> {

    boolean isDisposed();

    void onSuccess(T value);

    void onError(Throwable error);
}
