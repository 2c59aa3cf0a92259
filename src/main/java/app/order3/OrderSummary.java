package app.order3;

/**
 * The server's answer with an order's summary; value is what it carries.
 */
public final class OrderSummary {
    public Object value;
}
