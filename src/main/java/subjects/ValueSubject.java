package subjects;

/** A value that changes over time (a BehaviorSubject): each subscriber gets the current one first. */
public class ValueSubject extends m70.b_2<Object> implements streams.StreamObserver {

    protected ValueSubject(Object initial) {
        super(io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(initial));
    }

    public static ValueSubject withDefault(Object initial) {
        return new ValueSubject(initial);
    }
}
