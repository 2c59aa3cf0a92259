package commands;

/**
 * The range a date picker allows, as epoch milliseconds at the start of the first and last
 * selectable days.
 */
public final class DateBounds {
    public final long minDate;
    public final long maxDate;

    public DateBounds(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }
}
