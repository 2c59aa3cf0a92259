package events;

/**
 * The events a screen's view sends, such as map moves or taps; each subscriber gets those sent
 * after it subscribed.
 */
public final class EventSource extends m70.h_2<Object> {
}
