package app.format;

/**
 * Formats a duration of milliseconds in whole seconds, e.g. 90 000 ms gives "90 s", or one of
 * seconds in minutes (format(seconds, withUnit)). A formatter of the current
 * language also carries the texts of the duration units (texts: hours, minutes) and the formatter
 * of its numbers (numbers), which screens put together into "1 h 30 min"; DEFAULT has neither.
 */
public final class DurationFormatter {

    public static final DurationFormatter DEFAULT = new DurationFormatter();

    public final strings.DataSource texts;
    public final NumberFormatter numbers;

    public DurationFormatter() {
        this(null, null);
    }

    public DurationFormatter(strings.DataSource texts, NumberFormatter numbers) {
        this.texts = texts;
        this.numbers = numbers;
    }

    public String format(long millis) {
        return (millis / 1000L) + " s";
    }

    /** The formatter for a unit system; a duration reads the same in every one. */
    public DurationFormatter forUnits(app.units.MeasurementUnit units) {
        return this;
    }

    /**
     * A duration in seconds (an offer's time to its pickup) in minutes, or hours and minutes, as the
     * offer's own lines show it ("5 min"); the unit only when withUnit is set.
     */
    public String format(long seconds, boolean withUnit) {
        String text = new formatting.PriceFormatter(java.util.Locale.getDefault()).format(seconds);
        return withUnit ? text : text.replace(" min", "");
    }
}
