package api;

/**
 * The time zone of a job, as its offset from UTC in milliseconds.
 */
public final class TimeZoneInfo {
    public long offsetMillis;
}
