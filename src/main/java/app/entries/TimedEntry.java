package app.entries;

/**
 * An entry stamped with the time it was made, in milliseconds.
 */
public final class TimedEntry {
    public final long timestamp;

    public TimedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
