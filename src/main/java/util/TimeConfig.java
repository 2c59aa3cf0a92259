package util;

/**
 * How the device's time is checked against the server's; TimeZoneScreen reads mode when it checks
 * the time zone. 0 is the default check.
 */
public final class TimeConfig {
    public static int mode;

    private TimeConfig() {
    }
}
