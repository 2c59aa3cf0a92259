package z60;

/** The Observable that completes at once without items; a is the one shared instance. */
public final class y_2 extends m60.m {
    public static final y_2 a = new y_2();

    private y_2() {
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        observer.b(n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed()));
        observer.onComplete();
    }
}
