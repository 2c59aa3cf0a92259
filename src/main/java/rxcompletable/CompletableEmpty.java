package rxcompletable;

/** The Completable that completes at once; INSTANCE is the one shared instance. */
public final class CompletableEmpty extends m60.a_2 {
    public static final CompletableEmpty INSTANCE = new CompletableEmpty();

    private CompletableEmpty() {
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        observer.b(n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed()));
        observer.onComplete();
    }
}
