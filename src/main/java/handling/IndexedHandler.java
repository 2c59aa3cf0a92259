package handling;

/**
 * A request handler chosen by kind over its target (such as a router adapter); the status gateway
 * passes its requests to it.
 */
public final class IndexedHandler {
    public final Object target;
    public final int kind;

    public IndexedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
