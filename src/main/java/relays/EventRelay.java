package relays;

/**
 * Events pushed into a screen's event stream from outside its view (onNext); each subscriber gets
 * those pushed after it subscribed.
 */
public class EventRelay extends m70.h_2<Object> {
}
