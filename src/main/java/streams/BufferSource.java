package streams;

import java.util.concurrent.atomic.AtomicReference;

/** How observers join a replayed stream (see z60.j1_2): the current connection, with a buffer from the factory. */
public final class BufferSource extends z60.j1_2 {

    public BufferSource(AtomicReference current, z60.e1_2 bufferFactory) {
        super(current, bufferFactory);
    }
}
