package streams;

import java.util.concurrent.atomic.AtomicReference;

/** A replayed stream (see z60.m1_2): subscribers get the buffered items, then the live ones. */
public final class ReplayStream extends z60.m1_2 {

    public ReplayStream(BufferSource onSubscribe, m60.n_2 source, AtomicReference current, z60.e1_2 bufferFactory) {
        super(onSubscribe, source, current, bufferFactory);
    }
}
