package app.binding;

/**
 * Binds an order screen's messages to where they come from: source is that store or service
 * (the on-the-way screen's vehicle service, an order screen's message store) and kind is the
 * number the screen takes it with.
 */
public final class MessageBinder {
    public final Object source;
    public final int kind;

    public MessageBinder(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
