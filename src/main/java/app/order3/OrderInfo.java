package app.order3;

/**
 * The server's answer with an order's info, or null when there is none.
 */
public final class OrderInfo {
    public Object value;
}
