package reactive;

/** A value that changes over time (a BehaviorSubject): each subscriber gets the current one first. */
public class ValueStream extends m70.b_2<Object> {

    protected ValueStream(Object initial) {
        super(io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(initial));
    }

    public static ValueStream withInitial(Object initial) {
        return new ValueStream(initial);
    }
}
