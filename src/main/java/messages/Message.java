package messages;

/**
 * A chat message shown on the screen.
 */
public class Message {
}
