package app.common;

/**
 * Hands calls on to target, the object it was made for. kind tells the users of one target apart;
 * a handler made without a kind has kind 0.
 */
public final class ForwardingHandler {
    public final Object target;
    public final int kind;

    public ForwardingHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ForwardingHandler(Object target) {
        this(target, 0);
    }
}
