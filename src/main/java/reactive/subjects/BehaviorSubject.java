package reactive.subjects;

/**
 * A stream that remembers its latest item (a BehaviorSubject, m70.b_2) under the name some
 * callers give it: createDefault starts it with the given item, onNext sets a new one.
 */
public interface BehaviorSubject<T> extends reactive.Observable, reactive.EventSink<T> {

    static <T> BehaviorSubject<T> createDefault(T initial) {
        return m70.b_2.F(initial);
    }
}
