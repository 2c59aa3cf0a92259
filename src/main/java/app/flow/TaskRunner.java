package app.flow;

import app.dispatch.Dispatcher;
import kotlin.Unit;

/**
 * Kind 0 takes a listener off a dispatcher when it runs (its handle is disposed). It also carries
 * an offset mode and source for offset mappings, and a delay for suspending steps.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object task;
    public int offsetMode;
    public Object offsetSource;

    public TaskRunner(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        ((Dispatcher) owner).listeners.remove(task);
    }

    /**
     * Maps a packed offset; with no source the offset stays as it is.
     */
    public long transformOffset(int mode, long packed, Object source) {
        return packed;
    }

    /**
     * Waits millis on the calling thread, then resumes with no value.
     */
    public Object delay(long millis, Object continuation) throws InterruptedException {
        if (millis > 0) {
            Thread.sleep(millis);
        }
        return Unit.INSTANCE;
    }
}
