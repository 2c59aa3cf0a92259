package app.events;

/**
 * An item stamped with the time it was made, in milliseconds.
 */
public final class TimedItem {
    public final long timestamp;

    public TimedItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
