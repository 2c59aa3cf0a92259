package reactive;

/** A stream of events that is sent to directly (a PublishSubject): each subscriber gets what is sent after it subscribed. */
public class EventStream extends m70.h_2<Object> {
}
