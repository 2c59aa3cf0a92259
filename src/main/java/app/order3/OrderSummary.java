package app.order3;

/**
 * The server's answer with an order's summary, or a closed page's result (the change page's:
 * whether the change went); value is what it carries.
 */
public final class OrderSummary {
    public Object value;
}
