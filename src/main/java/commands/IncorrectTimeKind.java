package commands;

/**
 * What is wrong with the device clock: only the time zone, or both the time and the time zone.
 */
public enum IncorrectTimeKind {
    TIMEZONE,
    TIME_AND_TIMEZONE
}
