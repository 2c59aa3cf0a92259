package events;

/**
 * A delivery event of a push message, logged to the messaging service: which message, what
 * happened to it (for example "MESSAGE_DELIVERED") and in which app.
 */
public final class ClientEvent {
    public final String messageId;
    public final String event;
    public final String packageName;

    public ClientEvent(String messageId, String event, String packageName) {
        this.messageId = messageId;
        this.event = event;
        this.packageName = packageName;
    }
}
