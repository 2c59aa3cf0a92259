package app.order3;

/**
 * The server's answer with an order update, or null when there is none.
 */
public final class OrderUpdate {
    public Object value;
}
