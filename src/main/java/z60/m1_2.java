/*
 * Replays a source to many observers. One Connection subscribes to the source, stores each item in
 * its buffer and forwards it to its joined Members. A new observer first gets the buffered items,
 * then the live ones, then the end. The shared AtomicReference holds the live Connection, and a
 * connection that ends or is disposed clears itself from it, so Connection.current makes a fresh
 * one with a fresh buffer on next use.
 */
package z60;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A replayed Observable: subscribers join through onSubscribe (j1_2) and get the buffered items of
 * the current connection; c connects it to the source, which then runs until that connection is
 * disposed. A disposed or ended connection is replaced by a new one on the next subscription.
 */
public class m1_2 extends m60.m {
    public final j1_2 onSubscribe;
    public final m60.n_2 source;
    public final AtomicReference<Connection> current;
    public final e1_2 bufferFactory;

    public m1_2(j1_2 onSubscribe, m60.n_2 source, AtomicReference current, e1_2 bufferFactory) {
        this.onSubscribe = onSubscribe;
        this.source = source;
        this.current = current;
        this.bufferFactory = bufferFactory;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        onSubscribe.d(observer);
    }

    /** Connects the current connection to the source (once); the connection is returned. */
    public n60.c_2 c() {
        Connection connection = Connection.current(current, bufferFactory);
        // The connected flag makes repeated c calls on the same connection subscribe the source
        // only once.
        if (connection.connected.compareAndSet(false, true)) {
            source.d(connection);
        }
        return connection;
    }

    /** One run of the source: the buffer, the joined observers and how it ended. */
    public static final class Connection implements m60.o_2, n60.c_2 {
        final AtomicReference<Connection> owner;
        final h1_2 buffer;
        final CopyOnWriteArrayList<Member> members = new CopyOnWriteArrayList<>();
        final AtomicBoolean connected = new AtomicBoolean();
        final AtomicReference<n60.c_2> upstream = new AtomicReference<>();
        volatile boolean disposed;
        boolean done;
        Throwable error;

        Connection(AtomicReference<Connection> owner, h1_2 buffer) {
            this.owner = owner;
            this.buffer = buffer;
        }

        static Connection current(AtomicReference<Connection> owner, e1_2 bufferFactory) {
            // Retries when another thread swaps the reference between the read and the
            // compareAndSet, so concurrent callers end up with the same connection.
            for (;;) {
                Connection c = owner.get();
                if (c != null && !c.disposed) {
                    return c;
                }
                Connection fresh = new Connection(owner, bufferFactory.call());
                if (owner.compareAndSet(c, fresh)) {
                    return fresh;
                }
            }
        }

        /**
         * join and onNext lock the same connection, so no item can arrive between the replay and
         * the add to members: a new observer sees each item once and in order.
         */
        synchronized void join(m60.o_2 observer) {
            Member member = new Member(this, observer);
            observer.b(member);
            for (Object item : buffer.b()) {
                // An observer that disposes itself during the replay gets no more items and is
                // never added.
                if (member.disposed) {
                    return;
                }
                observer.onNext(item);
            }
            // A joiner of a connection that has already ended gets the items and then the stored
            // error or completion, without being kept as a member.
            if (done) {
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
                return;
            }
            if (!member.disposed) {
                members.add(member);
            }
        }

        @Override
        public void b(n60.c_2 d) {
            // If a() ran before the source called back, upstream is still null but disposed is
            // set, so the late subscription is disposed here; a second subscription is disposed
            // too.
            if (!upstream.compareAndSet(null, d) || disposed) {
                d.a();
            }
        }

        @Override
        public synchronized void onNext(Object t) {
            if (done) {
                return;
            }
            buffer.a(t);
            for (Member m : members) {
                m.downstream.onNext(t);
            }
        }

        @Override
        public synchronized void onError(Throwable e) {
            if (done) {
                // A second terminal error goes to app.payment3.q_2.g rather than to the members.
                app.payment3.q_2.g(e);
                return;
            }
            done = true;
            error = e;
            // Clears the shared reference only if it still points at this connection, so a newer
            // one is left alone.
            owner.compareAndSet(this, null);
            for (Member m : members) {
                m.downstream.onError(e);
            }
            members.clear();
        }

        @Override
        public synchronized void onComplete() {
            if (done) {
                return;
            }
            done = true;
            owner.compareAndSet(this, null);
            for (Member m : members) {
                m.downstream.onComplete();
            }
            members.clear();
        }

        @Override
        public void a() {
            disposed = true;
            owner.compareAndSet(this, null);
            n60.c_2 d = upstream.getAndSet(null);
            if (d != null) {
                d.a();
            }
        }

        @Override
        public boolean c() {
            return disposed;
        }
    }

    /** One observer of a connection; disposing it leaves the connection running. */
    static final class Member implements n60.c_2 {
        final Connection parent;
        final m60.o_2 downstream;
        volatile boolean disposed;

        Member(Connection parent, m60.o_2 downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void a() {
            disposed = true;
            parent.members.remove(this);
        }

        @Override
        public boolean c() {
            return disposed;
        }
    }
}
