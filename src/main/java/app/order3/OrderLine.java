package app.order3;

/**
 * The server's answer with one order line, or null when there is none.
 */
public final class OrderLine {
    public Object value;
}
