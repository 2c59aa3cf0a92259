package subjects;

import io.reactivex.rxjava3.subjects.SingleSubject;

/**
 * A result given from outside (a SingleSubject): a Single (m60.t_2) that ends once onSuccess or
 * onError is called; every subscriber, early or late, gets that result.
 */
public class ResultSubject extends m60.t_2<Object> implements m60.u_2<Object> {
    private final SingleSubject<Object> subject = SingleSubject.create();

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        subject.subscribe(observer);
    }

    @Override
    public void b(n60.c_2 d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        subject.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }
}
