package subjects;

/** A state that changes over time (a BehaviorSubject): each subscriber gets the current state first. */
public class StateSubject extends m70.b_2<Object> {

    public StateSubject() {
        super(io.reactivex.rxjava3.subjects.BehaviorSubject.create());
    }

}
