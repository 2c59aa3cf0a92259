/*
 * Sits between an upstream and a downstream j_2 and runs a p60.a_2 action at most once per
 * instance. The AtomicInteger state starts at 0, and runRunnable and runAction both flip it to 1
 * by compareAndSet before running, so only the first of a(), onComplete, onError or onSuccess to
 * get there runs the action. Exceptions thrown by the action go to da_2.a and q_2.g, never to the
 * downstream.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicInteger;

import app.payment3.da_2;
import app.payment3.q_2;

import m60.j_2;

// Tag 0 runs the action before the terminal event, any other tag after it.
public final class ObserverRunnable extends AtomicInteger implements j_2, n60.c_2 {
    /**
     * Stays null until b accepts an upstream, so calling a() or c() before that throws
     * NullPointerException.
     */
    public n60.c_2 upstream;
    public final int tag;
    public final j_2 downstream;
    public final p60.a_2 action;

    public ObserverRunnable(j_2 downstream, p60.a_2 action, int tag) {
        super();
        this.tag = tag;
        this.downstream = downstream;
        this.action = action;
    }

    @Override
    public final void a() {
        // In a() both tags call upstream.a() before the action; tag makes no difference to the
        // order here.
        switch (tag) {
            case 0:
                upstream.a();
                runRunnable();
                break;
            default:
                upstream.a();
                runAction();
                break;
        }
    }

    @Override
    public final void b(n60.c_2 upstream) {
        switch (tag) {
            case 0:
                // When q60.b_2.j rejects the new upstream, nothing is stored and the downstream is
                // not told.
                if (q60.b_2.j(this.upstream, upstream)) {
                    this.upstream = upstream;
                    downstream.b(this);
                }
                break;
            default:
                if (q60.b_2.j(this.upstream, upstream)) {
                    this.upstream = upstream;
                    downstream.b(this);
                }
                break;
        }
    }

    @Override
    public final boolean c() {
        // Both branches delegate c() to the upstream.
        switch (tag) {
            case 0:
                return upstream.c();
            default:
                return upstream.c();
        }
    }

    public void runRunnable() {
        // With tag 0 and onSuccess first, the compareAndSet turns 0 into 1 and the action runs; a
        // later a() still calls upstream.a(), but its compareAndSet fails and the action is
        // skipped.
        if (compareAndSet(0, 1)) {
            try {
                action.run();
            } catch (Throwable t) {
                da_2.a(t);
                q_2.g(t);
            }
        }
    }

    /**
     * Same body as runRunnable; the tag only changes when it is called.
     */
    public void runAction() {
        if (compareAndSet(0, 1)) {
            try {
                action.run();
            } catch (Throwable t) {
                da_2.a(t);
                q_2.g(t);
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (tag) {
            case 0:
                runRunnable();
                downstream.onComplete();
                break;
            default:
                downstream.onComplete();
                runAction();
                break;
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (tag) {
            case 0:
                runRunnable();
                downstream.onError(t);
                break;
            default:
                downstream.onError(t);
                runAction();
                break;
        }
    }

    @Override
    public final void onSuccess(Object t) {
        switch (tag) {
            case 0:
                runRunnable();
                downstream.onSuccess(t);
                break;
            default:
                downstream.onSuccess(t);
                runAction();
                break;
        }
    }
}
