package v60;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The emitter a Completable built from a callback (m60.d_2) is given: onComplete or onError ends
 * it once; setDisposable adds work to dispose when it ends or is disposed; isDisposed tells whether
 * nobody waits any more.
 */
public final class e_2 extends AtomicReference<n60.c_2> implements n60.c_2 {
    private static final n60.c_2 DONE = n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed());
    public final m60.c_2 downstream;

    public e_2(m60.c_2 downstream) {
        this.downstream = downstream;
    }

    public void onComplete() {
        if (get() != DONE) {
            n60.c_2 d = getAndSet(DONE);
            if (d != DONE) {
                try {
                    downstream.onComplete();
                } finally {
                    if (d != null) {
                        d.a();
                    }
                }
            }
        }
    }

    public void onError(Throwable e) {
        if (e == null) {
            e = new NullPointerException("onError called with a null Throwable.");
        }
        if (get() != DONE) {
            n60.c_2 d = getAndSet(DONE);
            if (d != DONE) {
                try {
                    downstream.onError(e);
                } finally {
                    if (d != null) {
                        d.a();
                    }
                }
                return;
            }
        }
        app.payment3.q_2.g(e);
    }

    /** Disposes d when this ends or is disposed (at once when that has happened already). */
    public void setDisposable(n60.c_2 d) {
        for (;;) {
            n60.c_2 current = get();
            if (current == DONE) {
                if (d != null) {
                    d.a();
                }
                return;
            }
            if (compareAndSet(current, d)) {
                if (current != null) {
                    current.a();
                }
                return;
            }
        }
    }

    public boolean isDisposed() {
        return c();
    }

    @Override
    public void a() {
        n60.c_2 d = getAndSet(DONE);
        if (d != null && d != DONE) {
            d.a();
        }
    }

    @Override
    public boolean c() {
        return get() == DONE;
    }
}
