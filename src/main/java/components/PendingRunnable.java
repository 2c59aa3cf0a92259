package components;

/**
 * Holds a task that is to run once; the holder clears it after it has run.
 */
public final class PendingRunnable {
    public Runnable task;

    public PendingRunnable(Runnable task) {
        this.task = task;
    }
}
