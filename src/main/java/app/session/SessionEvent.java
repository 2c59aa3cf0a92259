package app.session;

/**
 * Something that happened to the driver's session (an event its listeners are told of).
 */
public interface SessionEvent {
}
