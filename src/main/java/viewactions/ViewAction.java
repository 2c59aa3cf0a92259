package viewactions;

/** What the wallet top-up presenter tells its view. */
public enum ViewAction {
    /** Whether the confirm button can be pressed; the payload is a Boolean. */
    ENABLE_CONFIRM,
    /** Show the dialog that opens GoPay; the payload is the deeplink. */
    SHOW_GOPAY_DIALOG,
    /** Show the dialog that opens DANA; the payload is the deeplink. */
    SHOW_DANA_DIALOG,
    /** Ask the driver for the card's CVV. */
    REQUEST_CARD_CVV,
}
