package app.rx;

/** Releases pending work. */
public final class Releaser {

    private Releaser() {
    }

    /** Stops the task; releasing it twice does nothing more. */
    public static void release(PendingTask task) {
        task.dispose();
    }
}
