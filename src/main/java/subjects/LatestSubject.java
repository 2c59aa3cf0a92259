package subjects;

/** Keeps the latest value (a BehaviorSubject) and gives it to each new subscriber first. */
public class LatestSubject extends m70.b_2<Object> {

    public LatestSubject() {
        super(io.reactivex.rxjava3.subjects.BehaviorSubject.create());
    }
}
