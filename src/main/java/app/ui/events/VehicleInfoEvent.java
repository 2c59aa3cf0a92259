package app.ui.events;

/** What the order channel settings screen is told to show. */
public enum VehicleInfoEvent {
    SHOW_PROGRESS,
    SHOW_ERROR
}
