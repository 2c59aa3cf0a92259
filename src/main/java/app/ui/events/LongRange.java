/*
 * An immutable pair of longs, minValue and maxValue, stored as given.
 */
package app.ui.events;

public final class LongRange {
    public final long minValue;
    public final long maxValue;

    public LongRange(long minValue, long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
