package app.order3;

/**
 * The server's answer with an order event, or null when there is none.
 */
public final class OrderEvent {
    public Object value;
}
