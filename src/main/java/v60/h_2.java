package v60;

/** The Completable that completes at once; a is the one shared instance. */
public final class h_2 extends m60.a_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        observer.b(n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed()));
        observer.onComplete();
    }
}
