package m70;

import io.reactivex.rxjava3.subjects.MaybeSubject;

/**
 * A MaybeSubject: a Maybe (h_2) ended from outside with onSuccess, onComplete or onError; every
 * subscriber, early or late, gets that outcome.
 */
public class f_2<T> extends m60.h_2<T> implements m60.j_2<T>, app.rx.CompletionListener {
    private final MaybeSubject<T> subject = MaybeSubject.create();

    @Override
    public void q(m60.j_2 observer) {
        subject.subscribe(observer);
    }

    @Override
    public void b(n60.c_2 d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onSuccess(T t) {
        subject.onSuccess(t);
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
