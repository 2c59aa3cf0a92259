package app.events;

/**
 * A change a presenter's state stream hands to its handleEvent (a profile presenter's state
 * change, for one).
 */
public interface Event extends app.bus.Event {
}
