package app.order3;

/**
 * The server's answer with the details of an order; value is what it carries.
 */
public final class OrderDetails {
    public Object value;
}
