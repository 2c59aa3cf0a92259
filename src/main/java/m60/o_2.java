package m60;

/**
 * Receives what an Observable (m) emits: b once with the upstream's disposable, then onNext for
 * each item and at most one of onError or onComplete. It is also an RxJava observer.
 */
public interface o_2<T> extends io.reactivex.rxjava3.core.Observer<T> {

    void b(n60.c_2 d);

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        b(n60.c_2.of(d));
    }

    /** The given RxJava observer as one of these. */
    static <T> o_2<T> of(io.reactivex.rxjava3.core.Observer<T> o) {
        if (o instanceof o_2) {
            return (o_2<T>) o;
        }
        return new o_2<T>() {
            @Override
            public void b(n60.c_2 d) {
                o.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                o.onNext(t);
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
