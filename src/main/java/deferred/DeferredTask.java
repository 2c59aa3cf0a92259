package deferred;

/**
 * A {@link DeferredAction} that runs at most once, however often it is handed to a runnable.
 */
public abstract class DeferredTask implements DeferredAction {
    public boolean done;

    /** Performs the task unless it has already run. */
    public static void execute(DeferredTask task) {
        if (!task.done) {
            task.done = true;
            task.perform();
        }
    }
}
