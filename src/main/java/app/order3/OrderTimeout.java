package app.order3;

/**
 * The server's answer with an order's timeout in minutes, or null when it sets none.
 */
public final class OrderTimeout {
    public Integer minutes;
}
