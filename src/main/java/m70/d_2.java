/*
 * Lets outside code end a Completable once, with onComplete or onError, and tells every
 * subscriber, including those that subscribe afterwards. Subscribers sit in a copy-on-write array
 * replaced by compare-and-set. Ending swaps in TERMINATED, after which add fails and
 * subscribeActual replays the stored outcome. Each subscriber gets an Inner as its disposable,
 * which takes it out of the array.
 */
package m70;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A CompletableSubject: a Completable (a_2) ended from outside with onComplete or onError. observers
 * holds the waiting observers, and TERMINATED once it has ended; error is the error it ended with.
 */
public class d_2 extends m60.a_2 implements m60.c_2, app.rx.CompletionListener {
    static final Inner[] EMPTY = new Inner[0];
    public static final Inner[] TERMINATED = new Inner[0];

    public final AtomicReference<Inner[]> observers = new AtomicReference<>(EMPTY);
    private final AtomicBoolean once = new AtomicBoolean();
    public Throwable error;

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        // The Inner is handed out before it is added. If it is disposed inside b, its remove finds
        // nothing, so the check after add takes it back out.
        Inner inner = new Inner(observer, this);
        observer.b(inner);
        if (add(inner)) {
            if (inner.c()) {
                remove(inner);
            }
        } else {
            // add fails only once observers is TERMINATED, so the subject has ended; a set error
            // means it ended with onError.
            Throwable e = error;
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void b(n60.c_2 d) {
        // An upstream that arrives after the end is disposed at once; before the end nothing is
        // done with it.
        if (observers.get() == TERMINATED) {
            d.a();
        }
    }

    @Override
    public void onComplete() {
        // once lets only the first onComplete or onError through. getAndSet both takes the current
        // observers and makes later add calls fail.
        if (once.compareAndSet(false, true)) {
            for (Inner inner : observers.getAndSet(TERMINATED)) {
                inner.downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        java.util.Objects.requireNonNull(e, "onError called with a null Throwable.");
        if (once.compareAndSet(false, true)) {
            // Stored so that subscribers arriving later get the same error.
            error = e;
            for (Inner inner : observers.getAndSet(TERMINATED)) {
                inner.downstream.onError(e);
            }
        } else {
            // An error from a second terminal call reaches no observer and goes to q_2.g.
            app.payment3.q_2.g(e);
        }
    }

    boolean add(Inner inner) {
        for (;;) {
            Inner[] a = observers.get();
            if (a == TERMINATED) {
                return false;
            }
            // If another thread changed observers meanwhile, the compare-and-set fails and the
            // loop retries on the fresh array.
            Inner[] b = java.util.Arrays.copyOf(a, a.length + 1);
            b[a.length] = inner;
            if (observers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    void remove(Inner inner) {
        for (;;) {
            Inner[] a = observers.get();
            int j = -1;
            for (int i = 0; i < a.length; i++) {
                if (a[i] == inner) {
                    j = i;
                    break;
                }
            }
            // Not found, as when the Inner was already removed or the array is the empty
            // TERMINATED.
            if (j < 0) {
                return;
            }
            Inner[] b;
            if (a.length == 1) {
                b = EMPTY;
            } else {
                // Example: length 3 with the inner at j = 1 copies a[0] to b[0], then a[2] to
                // b[1].
                b = new Inner[a.length - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, a.length - j - 1);
            }
            if (observers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /** One waiting observer; disposing it stops it from waiting. */
    public static final class Inner extends AtomicReference<d_2> implements n60.c_2 {
        final m60.c_2 downstream;

        Inner(m60.c_2 downstream, d_2 parent) {
            super(parent);
            this.downstream = downstream;
        }

        @Override
        public void a() {
            // Only the first dispose gets the parent back and removes the Inner; the null left
            // behind is what c reports as disposed.
            d_2 parent = getAndSet(null);
            if (parent != null) {
                parent.remove(this);
            }
        }

        @Override
        public boolean c() {
            return get() == null;
        }
    }
}
