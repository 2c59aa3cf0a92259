/*
 * Keeps the Completable's subscription first and then the Maybe's, in the same reference, so a()
 * reaches whichever one is running. The downstream gets this object once, from b, and sees the
 * Maybe's signals as its own.
 */
package x60;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observes a Completable and, once it completes, subscribes the downstream to the next Maybe
 * (kind 0: Completable.andThen(Maybe)). An error of the Completable ends it at once.
 */
public final class l extends AtomicReference<n60.c_2> implements m60.c_2, n60.c_2 {
    public final m60.j_2 downstream;
    public final m60.h_2 next;
    public final int kind;
    private volatile boolean disposed;

    public l(m60.j_2 downstream, m60.h_2 next, int kind) {
        this.downstream = downstream;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void b(n60.c_2 d) {
        // Only the first subscription is kept and announced downstream; any other is disposed.
        if (compareAndSet(null, d)) {
            downstream.b(this);
        } else {
            d.a();
        }
    }

    @Override
    public void onComplete() {
        next.p(new m60.j_2() {
            @Override
            public void b(n60.c_2 d) {
                set(d);
                // The Maybe's subscription has just replaced the finished Completable's. A dispose
                // that came before it arrived left the flag set, so it is disposed here.
                if (disposed) {
                    d.a();
                }
            }

            @Override
            public void onSuccess(Object t) {
                downstream.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void a() {
        // The flag is set before the reference is read, so a subscription stored afterwards is
        // still disposed by the inner observer's b.
        disposed = true;
        n60.c_2 d = get();
        if (d != null) {
            d.a();
        }
    }

    @Override
    public boolean c() {
        return disposed;
    }
}
