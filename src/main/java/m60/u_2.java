package m60;

/**
 * Receives the outcome of a Single (t_2): b once with the upstream's disposable, then onSuccess or
 * onError. It is also an RxJava SingleObserver.
 */
public interface u_2<T> extends io.reactivex.rxjava3.core.SingleObserver<T> {

    void b(n60.c_2 d);

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        b(n60.c_2.of(d));
    }

    /** The given RxJava observer as one of these. */
    static <T> u_2<T> of(io.reactivex.rxjava3.core.SingleObserver<T> o) {
        if (o instanceof u_2) {
            return (u_2<T>) o;
        }
        return new u_2<T>() {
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
        };
    }
}
