package x60;

/** The Maybe that completes at once without a value; a is the one shared instance. */
public final class m extends m60.h_2 {
    public static final m a = new m();

    private m() {
    }

    @Override
    public void q(m60.j_2 observer) {
        observer.b(n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed()));
        observer.onComplete();
    }
}
