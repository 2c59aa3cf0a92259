package events;

/**
 * What the time zone screen's view asks for: sync the clock with the server, or open the
 * device's time settings. The presenter dispatches on the ordinal.
 */
public enum TimeZoneAction {
    SYNC_TIME,
    OPEN_TIME_SETTINGS
}
