package app.rx;

/** A subject seen from the sending side: onNext; every subject (m70.o_2) is one. */
public interface Subject<T> {

    void onNext(T value);
}
