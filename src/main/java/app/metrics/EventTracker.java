package app.metrics;

/**
 * The app's metrics tracker; one serves the whole app (getInstance). The session hands it to its
 * dispatcher on each sign-in attempt.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }
}
