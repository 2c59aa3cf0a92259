package app.ui.events;

/**
 * Where the device takes its time from.
 */
public enum TimeSource {
    AUTOMATIC,
    MANUAL
}
