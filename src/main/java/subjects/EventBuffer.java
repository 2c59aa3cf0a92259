package subjects;

import io.reactivex.rxjava3.subjects.ReplaySubject;

/** A subject that keeps every event (a ReplaySubject): each subscriber gets all of them, then the new ones. */
public class EventBuffer extends m70.o_2<Object> {
    private final ReplaySubject<Object> subject = ReplaySubject.create();

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        subject.subscribe(observer);
    }

    @Override
    public void b(n60.c_2 d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(Object t) {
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
