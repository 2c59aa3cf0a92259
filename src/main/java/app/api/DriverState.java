package app.api;

/** The driver's work state. */
public enum DriverState {
    OFFLINE,
    ONLINE,
    BUSY,
    BUSY_AVAILABLE_FOR_JOB;
}
