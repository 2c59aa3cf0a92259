package m70;

/** Holds the latest value sent to it (a BehaviorSubject without a first value) and gives it to each new subscriber. */
public class Holder extends b_2<Object> {

    public Holder() {
        super(io.reactivex.rxjava3.subjects.BehaviorSubject.create());
    }
}
