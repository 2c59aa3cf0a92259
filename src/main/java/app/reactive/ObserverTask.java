/*
 * Forwards terminal events from an upstream to an m60.c_2 downstream in three modes. Tags 0 and 1
 * use the inherited AtomicInteger as a run-once switch for an action held in resource. Tag 2,
 * built by the second constructor, treats upstream as an n60.b_2 group, uses the AtomicInteger as
 * a countdown of pending completions, and uses resource as an AtomicBoolean that lets only one
 * error through.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.pipeline2.DeferredAction;

import app.payment3.da_2;
import app.payment3.q_2;

// Tags 0 and 1 run the action before or after the terminal event;
// tag 2 counts down the remaining inner completions.
public final class ObserverTask extends AtomicInteger implements m60.c_2, n60.c_2 {
    public final int tag;
    public final m60.c_2 downstream;
    public n60.c_2 upstream;
    /**
     * An action for tags 0 and 1 and an AtomicBoolean for tag 2; each use site casts it to the
     * type it expects.
     */
    public final Object resource;

    public ObserverTask(m60.c_2 downstream, p60.a_2 action, int tag) {
        super();
        this.tag = tag;
        this.downstream = downstream;
        this.resource = action;
    }

    /**
     * Tag 2 is fixed here; upstream is the group from the start, and lazySet(initial) sets how
     * many onComplete calls complete the downstream.
     */
    public ObserverTask(m60.c_2 downstream, AtomicBoolean flag, n60.b_2 source, int initial) {
        super();
        this.tag = 2;
        this.downstream = downstream;
        this.resource = flag;
        this.upstream = source;
        lazySet(initial);
    }

    @Override
    public final void a() {
        switch (tag) {
            case 0:
                upstream.a();
                runRunnable();
                break;
            case 1:
                upstream.a();
                runAction();
                break;
            default:
                ((n60.b_2) upstream).a();
                AtomicBoolean flag = (AtomicBoolean) resource;
                flag.set(true);
                break;
        }
    }

    @Override
    public final void b(n60.c_2 upstream) {
        switch (tag) {
            case 0:
                if (q60.b_2.j(this.upstream, upstream)) {
                    this.upstream = upstream;
                    downstream.b(this);
                }
                break;
            case 1:
                if (q60.b_2.j(this.upstream, upstream)) {
                    this.upstream = upstream;
                    downstream.b(this);
                }
                break;
            default:
                ((n60.b_2) this.upstream).b(upstream);
                break;
        }
    }

    @Override
    public final boolean c() {
        switch (tag) {
            case 0:
                return upstream.c();
            case 1:
                return upstream.c();
            default:
                // Tag 2 answers from the group's b field, not from a method call.
                return ((n60.b_2) upstream).b;
        }
    }

    /**
     * The DeferredAction cast sits inside the try, so if resource is not a DeferredAction the
     * ClassCastException goes to da_2.a and q_2.g as a failing action would.
     */
    public void runRunnable() {
        if (compareAndSet(0, 1)) {
            try {
                DeferredAction action = (DeferredAction) resource;
                action.run();
            } catch (Throwable t) {
                da_2.a(t);
                q_2.g(t);
            }
        }
    }

    /**
     * Casts resource to p60.a_2; runs only for tag 1.
     */
    public void runAction() {
        if (compareAndSet(0, 1)) {
            try {
                p60.a_2 action = (p60.a_2) resource;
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
            case 1:
                downstream.onComplete();
                runAction();
                break;
            default:
                // With initial 3, the first two completions leave 2 and then 1 and are dropped,
                // and the third reaches 0 and completes the downstream.
                if (decrementAndGet() == 0) {
                    downstream.onComplete();
                }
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
            case 1:
                downstream.onError(t);
                runAction();
                break;
            default:
                ((n60.b_2) upstream).a();
                AtomicBoolean flag = (AtomicBoolean) resource;
                // Only the call that moves the flag from false to true forwards the error; later
                // errors, or any that arrive after a(), go to q_2.g.
                if (flag.compareAndSet(false, true)) {
                    downstream.onError(t);
                } else {
                    q_2.g(t);
                }
                break;
        }
    }
}
