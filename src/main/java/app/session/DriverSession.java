package app.session;

/**
 * The signed-in driver's session as the trip screens use it: tracker follows the driver's
 * location.
 */
public final class DriverSession {
    public final Object tracker;

    public DriverSession(Object tracker) {
        this.tracker = tracker;
    }
}
