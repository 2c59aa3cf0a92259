package app.format;

/**
 * Formats a duration in whole seconds, e.g. 90 000 ms gives "90 s".
 */
public final class DurationFormatter {

    public static final DurationFormatter DEFAULT = new DurationFormatter();

    /** The unit names (hours, minutes) of the current language; null for DEFAULT. */
    public final strings.DataSource texts;
    /** Formats the numbers of a duration. */
    public final NumberFormatter numbers;

    public DurationFormatter() {
        this(null, NumberFormatter.DEFAULT);
    }

    public DurationFormatter(strings.DataSource texts, NumberFormatter numbers) {
        this.texts = texts;
        this.numbers = numbers;
    }

    public String format(long millis) {
        return (millis / 1000L) + " s";
    }
}
