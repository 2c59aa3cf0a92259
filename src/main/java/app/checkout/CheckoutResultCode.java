package app.checkout;

/**
 * What a cancellation step reports back to the order screen.
 */
public enum CheckoutResultCode {
    NOTIFY_CANCELLATION_ERROR,
    NOTIFY_MANY_CANCELLATIONS,
    NOTIFY_CANCELLATION_FEE,
    NOTIFY_ORDER_CANCELLED,
}
