package app.relay;

/**
 * A button's signals pushed into a presenter's action stream (onNext); the working-radius
 * presenter keeps one per step button. Each subscriber gets those pushed after it subscribed.
 */
public class ActionRelay extends relays.EventRelay {
}
