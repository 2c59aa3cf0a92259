package app.events;

/**
 * The driver's drive-me-home state as offers see it: whether it is on, and the hint shown with
 * offers that lead home.
 */
public final class DrivingHomeEvent {
    public final boolean active;
    public final String hint;

    public DrivingHomeEvent(boolean active, String hint) {
        this.active = active;
        this.hint = hint;
    }
}
