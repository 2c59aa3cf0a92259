package app.completable;

/**
 * A Completable that fails at once with error for every subscriber. Kind 1 is the only kind.
 */
public final class ErrorCompletable extends m60.a_2 {
    public final Throwable error;
    public final int kind;

    public ErrorCompletable(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    protected final void subscribeActual(m60.c_2 observer) {
        observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.disposed());
        observer.onError(error);
    }
}
