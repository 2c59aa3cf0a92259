package app.tasks;

/**
 * Work that is waiting for a signal to end: finish ends it.
 */
public interface PendingTask {

    void finish();
}
