package dispatch;

/**
 * An analytics event on its way to the event sinks.
 */
public interface Event {
}
