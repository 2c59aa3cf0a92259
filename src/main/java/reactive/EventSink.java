package reactive;

/** Receives events (onNext); every subject (m70.o_2) is one. */
public interface EventSink<T> {

    void onNext(T value);
}
