package app.bus;

/**
 * Something a screen's view tells its screen: a tap, a choice or a typed event.
 */
public interface Event {
}
