package app.checkout;

/**
 * What the payment flow shows while a card payment runs.
 */
public enum PaymentEvent {
    HIDE_PAYMENT_PROCESSING_DIALOG,
    SHOW_PAYMENT_SUCCESS,
    SHOW_PAYMENT_ERROR,
}
