package app.format;

/**
 * Formats a duration in whole seconds, e.g. 90 000 ms gives "90 s".
 */
public final class DurationFormatter {

    public static final DurationFormatter DEFAULT = new DurationFormatter();

    public String format(long millis) {
        return (millis / 1000L) + " s";
    }
}
