package app.rx;

/** Receives new states (onNext); every subject (m70.o_2) is one. */
public interface StateChannel<T> {

    void onNext(T value);
}
