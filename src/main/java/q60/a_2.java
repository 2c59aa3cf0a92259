package q60;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer a Completable subscribes with when nobody waits for its outcome: completion is
 * ignored, an error goes to q_2.g. Disposing it disposes the subscription.
 */
public final class a_2 extends AtomicReference<n60.c_2> implements m60.c_2, n60.c_2, app.subscriptions.StreamSubscription,
        tasks.CompletableTask {
    private static final n60.c_2 DISPOSED = n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed());

    @Override
    public void b(n60.c_2 d) {
        if (!compareAndSet(null, d)) {
            d.a();
            if (get() != DISPOSED) {
                app.payment3.q_2.g(new io.reactivex.rxjava3.exceptions.ProtocolViolationException("Disposable already set!"));
            }
        }
    }

    @Override
    public void onComplete() {
        lazySet(DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DISPOSED);
        app.payment3.q_2.g(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(e));
    }

    @Override
    public void a() {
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
