package app.presentation;

/**
 * A message a presenter's state stream hands to its handleMessage (a checkout message, for one).
 */
public interface Envelope extends app.bus.Event {
}
