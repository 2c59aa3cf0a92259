package autologging;

/**
 * Automatic logging of the app's UI events. started is set once the app id has been sent for it,
 * so that is done only once per process.
 */
public final class EventBinder {
    public static final EventBinder INSTANCE = new EventBinder();
    public static volatile boolean started;

    private EventBinder() {
    }
}
