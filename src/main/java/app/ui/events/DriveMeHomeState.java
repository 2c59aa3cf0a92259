package app.ui.events;

/** Whether drive-me-home can be used here and whether it is switched on now. */
public final class DriveMeHomeState {
    public final boolean available;
    public final boolean active;

    public DriveMeHomeState(boolean available, boolean active) {
        this.available = available;
        this.active = active;
    }
}
