package f0;

/**
 * A camera resource held for the duration of a request; close releases it once, later calls do
 * nothing.
 */
public final class m0_2 implements AutoCloseable {
    private final Runnable release;
    private boolean closed;

    public m0_2(Runnable release) {
        this.release = release;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            release.run();
        }
    }
}
