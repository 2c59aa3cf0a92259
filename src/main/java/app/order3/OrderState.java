package app.order3;

/**
 * The server's answer with an order's state; value is what it carries.
 */
public final class OrderState {
    public Object value;
}
