package app.chat;

/**
 * The chats of the driver's orders, as the order screen receives them from its component.
 */
public final class ChatStore {
}
