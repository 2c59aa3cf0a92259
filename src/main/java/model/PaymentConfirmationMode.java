package model;

/**
 * When the order's payment is confirmed. With AT_MANUAL_PAYMENT the total is shown only once a
 * manual payment (cash, terminal) is possible or a card payment was rejected.
 */
public enum PaymentConfirmationMode {
    AUTOMATIC,
    AT_MANUAL_PAYMENT
}
