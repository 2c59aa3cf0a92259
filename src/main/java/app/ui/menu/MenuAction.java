package app.ui.menu;

/**
 * The entries of the wallet menu.
 */
public enum MenuAction {
    PAYMENT_METHODS,
    PAYOUT,
    PAYOUT_STRIPE,
    TRANSACTION_HISTORY
}
