package app.format;

/**
 * Formats a duration in whole seconds, e.g. 90 000 ms gives "90 s". A formatter of the current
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

    /** As format(millis), with the unit after the number only when withUnit is set. */
    public String format(long millis, boolean withUnit) {
        return withUnit ? format(millis) : String.valueOf(millis / 1000L);
    }
}
