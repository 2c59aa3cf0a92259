/*
 * Two display modes: the time zone alone, or time with its zone.
 */
package app.ui.events;

public enum TimeZoneMode {
    TIMEZONE,
    TIME_AND_TIMEZONE,
}
