package app.rx;

/** A subject seen from the sending side: onNext; every subject (m70.o_2) is one, and can be observed. */
public interface Subject<T> extends m60.n_2 {

    void onNext(T value);
}
