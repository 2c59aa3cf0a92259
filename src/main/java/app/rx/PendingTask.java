package app.rx;

/** Work still running that Releaser.release stops. Every n60.c_2 is one. */
public interface PendingTask extends io.reactivex.rxjava3.disposables.Disposable {
}
