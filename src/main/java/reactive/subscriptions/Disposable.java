package reactive.subscriptions;

/**
 * A subscription that can be ended (a disposable, n60.c_2) under the name some callers give it;
 * isDisposed tells whether it has ended.
 */
public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
