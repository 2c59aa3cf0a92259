package app.rx;

/** Receives items (onNext); every subject (m70.o_2) is one. */
public interface EventChannel<T> {

    void onNext(T value);
}
