package m60;

/**
 * Receives the outcome of a Completable (a_2): b once with the upstream's disposable, then
 * onComplete or onError. It is also an RxJava CompletableObserver.
 */
public interface c_2 extends io.reactivex.rxjava3.core.CompletableObserver {

    void b(n60.c_2 d);

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        b(n60.c_2.of(d));
    }

    /** The given RxJava observer as one of these. */
    static c_2 of(io.reactivex.rxjava3.core.CompletableObserver o) {
        if (o instanceof c_2) {
            return (c_2) o;
        }
        return new c_2() {
            @Override
            public void b(n60.c_2 d) {
                o.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                o.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                o.onError(e);
            }
        };
    }
}
