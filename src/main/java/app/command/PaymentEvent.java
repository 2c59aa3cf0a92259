package app.command;

/**
 * What the wallet top-up presenter tells its screen.
 */
public enum PaymentEvent {
    SHOW_PAYMENT_INFO,
    SHOW_PROGRESS,
    /** Whether the confirm button can be pressed; the payload is a Boolean. */
    ENABLE_CONFIRM,
    NOTIFY_ERROR_ON_CREATE_WALLET,
    SHOW_ERROR_ON_TOP_UP,
    /** Show the dialog that opens GoPay; the payload is the deeplink. */
    SHOW_GOPAY_DIALOG,
    /** Show the dialog that opens DANA; the payload is the deeplink. */
    SHOW_DANA_DIALOG,
    /** Ask the driver for the card's CVV. */
    REQUEST_CARD_CVV,
}
