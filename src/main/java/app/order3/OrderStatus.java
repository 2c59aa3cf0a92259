package app.order3;

/**
 * The server's answer with an order's status, or null when there is none.
 */
public final class OrderStatus {
    public Object value;
}
