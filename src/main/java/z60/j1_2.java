package z60;

import java.util.concurrent.atomic.AtomicReference;

/**
 * How observers subscribe to a replayed Observable (m1_2): they join the current connection (made
 * on demand, with a buffer from the factory), get the buffered items and then the live ones.
 */
public class j1_2 implements m60.n_2 {
    public final AtomicReference<m1_2.Connection> current;
    public final e1_2 bufferFactory;

    public j1_2(AtomicReference current, e1_2 bufferFactory) {
        this.current = current;
        this.bufferFactory = bufferFactory;
    }

    @Override
    public void d(m60.o_2 observer) {
        m1_2.Connection.current(current, bufferFactory).join(observer);
    }
}
