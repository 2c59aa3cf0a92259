package subjects;

/**
 * A stream of events that can also be sent to (onNext); every subject (m70.o_2) is one, and as an
 * Observable (m60.n_2) it can be subscribed to and built on.
 */
public interface EventStream<T> extends m60.n_2 {

    void onNext(T value);
}
