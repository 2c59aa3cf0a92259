package app.money;

/**
 * A picked date range in epoch millis; either bound may be missing (null) while only one day has
 * been picked.
 */
public final class DateRange {
    public final Long start;
    public final Long end;

    public DateRange(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
