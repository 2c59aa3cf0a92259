/*
 * Holds one timestamp: Long.MIN_VALUE by default, zero from the int constructor.
 */
package app.booking;

public final class TimestampHolder {
    public long lastTimestamp;

    public TimestampHolder() {
        this.lastTimestamp = Long.MIN_VALUE;
    }

    public TimestampHolder(int i) {
    }
}
