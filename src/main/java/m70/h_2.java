package m70;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A PublishSubject: each subscriber gets the items sent after it subscribed, then the end. */
public class h_2<T> extends o_2<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        subject.subscribe(observer);
    }

    @Override
    public void b(n60.c_2 d) {
        subject.onSubscribe(d);
    }

    /** Whether anyone is subscribed now. */
    public boolean hasObservers() {
        return subject.hasObservers();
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
