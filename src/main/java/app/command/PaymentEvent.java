package app.command;

/**
 * What the wallet top-up presenter tells its screen.
 */
public enum PaymentEvent {
    SHOW_PAYMENT_INFO,
    SHOW_PROGRESS,
    ENABLE_CONFIRM,
    NOTIFY_ERROR_ON_CREATE_WALLET,
    SHOW_ERROR_ON_TOP_UP,
}
