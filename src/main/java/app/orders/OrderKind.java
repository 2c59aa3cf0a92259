package app.orders;

/**
 * What a list entry of the orders screens is: an order given to the driver or an offer the
 * driver may still answer.
 */
public enum OrderKind {
    ORDER,
    OFFER
}
