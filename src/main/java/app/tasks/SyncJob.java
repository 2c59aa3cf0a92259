package app.tasks;

/**
 * A piece of synchronisation work; isDone tells whether it has finished.
 */
public interface SyncJob {

    boolean isDone();
}
