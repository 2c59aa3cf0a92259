package streams;

/** Receives items (onNext); every subject (m70.o_2) is one. */
public interface Receiver<T> {

    void onNext(T value);
}
