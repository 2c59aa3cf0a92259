package observers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer made of callbacks, for any kind of source: onNext gets each item (a Single's or a
 * Maybe's value comes as one item followed by the end), onError the error, onComplete the end.
 * Disposing it ends the subscription; isDisposed tells whether it has ended.
 */
public class CallbackObserver extends AtomicReference<n60.c_2>
        implements m60.o_2<Object>, m60.c_2, m60.j_2<Object>, m60.u_2<Object>, n60.c_2, reactive.CallbackObserver,
        app.subscriptions.StreamSubscription, app.maybe.SubscriptionTask, maybes.MaybeTask {
    private static final n60.c_2 DONE = n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed());

    public final p60.f_2 onNext;
    public final p60.f_2 onError;
    public final p60.a_2 onComplete;

    /** Items go to onNext, an error to onError; the end is ignored. */
    public CallbackObserver(p60.f_2 onNext, p60.f_2 onError) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = r60.f_2.c;
    }

    /** Items go to onNext, an error to onError, the end runs onComplete. */
    public CallbackObserver(p60.f_2 onNext, p60.f_2 onError, p60.a_2 onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    /** Kind 0: items are ignored, an error goes to onError and the end runs onComplete. */
    public CallbackObserver(int kind, p60.f_2 onError, p60.a_2 onComplete) {
        this.onNext = r60.f_2.d;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        b(n60.c_2.of(d));
    }

    @Override
    public void b(n60.c_2 d) {
        if (!compareAndSet(null, d)) {
            d.a();
            if (get() != DONE) {
                app.payment3.q_2.g(new io.reactivex.rxjava3.exceptions.ProtocolViolationException("Disposable already set!"));
            }
        }
    }

    @Override
    public void onNext(Object t) {
        if (c()) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            get().a();
            onError(e);
        }
    }

    @Override
    /** A Single's or Maybe's value ends the subscription; onComplete is for a Maybe that ends empty. */
    public void onSuccess(Object t) {
        onNext(t);
        if (!c()) {
            lazySet(DONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (c()) {
            app.payment3.q_2.g(e);
            return;
        }
        lazySet(DONE);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            app.payment3.da_2.a(ex);
            app.payment3.q_2.g(new io.reactivex.rxjava3.exceptions.CompositeException(e, ex));
        }
    }

    @Override
    public void onComplete() {
        if (c()) {
            return;
        }
        lazySet(DONE);
        try {
            onComplete.run();
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            app.payment3.q_2.g(e);
        }
    }

    @Override
    public void a() {
        n60.c_2 current = getAndSet(DONE);
        if (current != null && current != DONE) {
            current.a();
        }
    }

    @Override
    public boolean c() {
        return get() == DONE;
    }
}
