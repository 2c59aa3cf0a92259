package app.reactive.subjects;

/**
 * A subject that keeps its latest value (a BehaviorSubject, m70.b_2) under the name some callers
 * give it.
 */
public interface ValueSubject<T> {

    void onNext(T value);

    /** A subject that starts with the value. */
    static ValueSubject withValue(Object value) {
        return m70.b_2.F(value);
    }
}
