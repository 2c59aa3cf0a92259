package disposables;

/** A handle on running work that can be disposed (dispose, isDisposed). Every n60.c_2 is one. */
public interface Subscription extends io.reactivex.rxjava3.disposables.Disposable {
}
