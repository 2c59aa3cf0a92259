package app.records;

/**
 * A record stamped with the time it was made, in milliseconds.
 */
public final class TimedRecord {
    public final long timestamp;

    public TimedRecord(long timestamp) {
        this.timestamp = timestamp;
    }
}
