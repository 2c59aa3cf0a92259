package app.order3;

/**
 * A result that may be empty: the server's answer with an order update, or a closed page's result
 * (the report-unpaid page's comment); value is null when there is none.
 */
public final class OrderUpdate {
    public Object value;
}
