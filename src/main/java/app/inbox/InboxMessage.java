package app.inbox;

/**
 * A message in the driver's inbox, opened from the main screen.
 */
public interface InboxMessage {
}
