package m70;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A BehaviorSubject: remembers the latest item and gives it to each new subscriber first. E makes
 * one with no item yet, F one that starts with the given item.
 */
public class b_2<T> extends o_2<T> implements app.reactive.subjects.ValueSubject<T>,
        reactive.subjects.BehaviorSubject<T> {
    private final BehaviorSubject<T> subject;

    protected b_2(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    public static <T> b_2<T> E() {
        return new b_2<>(BehaviorSubject.create());
    }

    public static <T> b_2<T> F(T initial) {
        return new b_2<>(BehaviorSubject.createDefault(initial));
    }

    /** The latest item, or null when there is none yet. */
    public T G() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        subject.subscribe(observer);
    }

    @Override
    public void b(n60.c_2 d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
