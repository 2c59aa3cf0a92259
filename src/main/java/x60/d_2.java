/*
 * Keeps the Maybe's subscription in its own reference so that a dispose can reach it, and sends
 * each terminal signal to one of three callbacks.
 */
package x60;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer a Maybe subscribes with when given callbacks (h_2.o): onSuccess, onError and
 * onComplete go to them; disposing it disposes the subscription.
 */
public final class d_2 extends AtomicReference<n60.c_2> implements m60.j_2, n60.c_2 {
    private static final n60.c_2 DISPOSED = n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed());
    public final p60.f_2 onSuccess;
    public final p60.f_2 onError;
    public final p60.a_2 onComplete;

    public d_2(p60.f_2 onSuccess, p60.f_2 onError, p60.a_2 onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void b(n60.c_2 d) {
        // Only the first subscription is kept. A later one, or one that arrives after a() has
        // already stored DISPOSED, has a() called on it at once.
        if (!compareAndSet(null, d)) {
            d.a();
        }
    }

    @Override
    public void onSuccess(Object t) {
        // Storing DISPOSED before the callback makes c() report true from inside it. A throwing
        // callback is not passed downstream; its error goes to the two calls below.
        lazySet(DISPOSED);
        try {
            onSuccess.accept(t);
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            app.payment3.q_2.g(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            app.payment3.da_2.a(ex);
            // The Maybe's own error and the callback's failure travel together in one
            // CompositeException.
            app.payment3.q_2.g(new io.reactivex.rxjava3.exceptions.CompositeException(e, ex));
        }
    }

    @Override
    public void onComplete() {
        lazySet(DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            app.payment3.q_2.g(e);
        }
    }

    @Override
    public void a() {
        // getAndSet makes a second dispose see DISPOSED and stop. A null here means nothing was
        // subscribed yet, and the stored DISPOSED then makes b dispose any later subscription.
        n60.c_2 current = getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.a();
        }
    }

    @Override
    public boolean c() {
        return get() == DISPOSED;
    }
}
