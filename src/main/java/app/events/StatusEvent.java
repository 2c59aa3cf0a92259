package app.events;

/**
 * A status notice delivered to a status consumer.
 */
public interface StatusEvent {
}
