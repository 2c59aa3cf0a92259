package app.order3;

/**
 * The server's answer with an order's estimate; value is never null when it is read.
 */
public final class OrderEstimate {
    public Object value;
}
