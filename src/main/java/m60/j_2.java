package m60;

/**
 * Receives the outcome of a Maybe (h_2): b once with the upstream's disposable, then one of
 * onSuccess, onComplete (no value) or onError. It is also an RxJava MaybeObserver.
 */
public interface j_2<T> extends io.reactivex.rxjava3.core.MaybeObserver<T> {

    void b(n60.c_2 d);

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        b(n60.c_2.of(d));
    }

    /** The given RxJava observer as one of these. */
    static <T> j_2<T> of(io.reactivex.rxjava3.core.MaybeObserver<T> o) {
        if (o instanceof j_2) {
            return (j_2<T>) o;
        }
        return new j_2<T>() {
            @Override
            public void b(n60.c_2 d) {
                o.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                o.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                o.onError(e);
            }

            @Override
            public void onComplete() {
                o.onComplete();
            }
        };
    }
}
