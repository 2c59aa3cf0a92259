package app.events;

/**
 * An event stamped with the time it was made, in milliseconds.
 */
public final class TimedEvent {
    public final long timestamp;

    public TimedEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
