package app.ui.events;

/**
 * What the wallet screen is told to show. The screen dispatches on the ordinal, so the
 * order of the constants is part of the contract.
 */
public enum WalletScreenEvent {
    SET_BALANCE,
    SET_ITEMS,
    SHOW_TRANSFER_ACTION,
    SHOW_PAYMENT_ERROR,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    SHOW_PAYMENT_METHOD_INFO,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    // The notice that credit is added in the office: CheckoutScreen sends it, with no payload, when
    // no payment item is offered. guess: the page's one notice with no payload, 7 (a short message).
    SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION,
    SHOW_PAYMENT_RESULT_DIALOG
}
