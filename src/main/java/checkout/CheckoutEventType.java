package checkout;

/**
 * What the driver did on the checkout screen. The screen acts on the ordinal, so the order of the
 * constants matters.
 */
public enum CheckoutEventType {
    /** Back: the screen closes. */
    CLOSE,
    /** Pay for the available items with the credit. */
    PAY,
    /** Manage the payment methods. */
    MANAGE_PAYMENT,
    /** A payment option was chosen; the payload is the PaymentOption. */
    SELECT_PAYMENT_OPTION,
    /** The payment outcome was seen: the processing dialog closes. */
    PAYMENT_PROCESSED
}
