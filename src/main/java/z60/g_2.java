/*
 * Shares one connection of a replayed Observable among its subscribers by counting them. The
 * subscriber that takes the count from 0 to 1 connects the source. Each subscriber gives its count
 * back once, through Counted, when it ends, fails or is disposed. The count and the stored
 * connection are guarded by this object's lock, and the connection is disposed outside the lock by
 * the release that brings the count back to 0.
 */
package z60;

/**
 * refCount of a replayed Observable (m1_2): the first subscriber connects it, and the connection
 * is disposed when the last subscriber leaves or ends.
 */
public class g_2 extends m60.m {
    public final m1_2 source;
    private int count;
    private n60.c_2 connection;

    public g_2(m1_2 source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        boolean connect;
        synchronized (this) {
            count++;
            // Only the first subscriber connects, and it joins before connecting, so it is already
            // a member when live items start.
            connect = count == 1;
        }
        source.d(new Counted(observer));
        if (connect) {
            n60.c_2 c = source.c();
            synchronized (this) {
                connection = c;
            }
        }
    }

    void release() {
        n60.c_2 c = null;
        synchronized (this) {
            // The count > 0 guard keeps an extra release from driving the count below zero.
            if (count > 0 && --count == 0) {
                c = connection;
                connection = null;
            }
        }
        if (c != null) {
            c.a();
        }
    }

    /** Passes everything on and releases its count once, on dispose or at the end. */
    final class Counted implements m60.o_2, n60.c_2 {
        final m60.o_2 downstream;
        final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();
        n60.c_2 upstream;

        Counted(m60.o_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void b(n60.c_2 d) {
            upstream = d;
            downstream.b(this);
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (released.compareAndSet(false, true)) {
                release();
            }
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (released.compareAndSet(false, true)) {
                release();
            }
            downstream.onComplete();
        }

        @Override
        public void a() {
            upstream.a();
            if (released.compareAndSet(false, true)) {
                release();
            }
        }

        @Override
        public boolean c() {
            return released.get();
        }
    }
}
