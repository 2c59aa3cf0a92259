package app.ui.events;

/**
 * What the send-credit amount and notes screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum AmountNotesEventType {
    SHOW_PROGRESS,
    SET_CURRENCY,
    SET_RECIPIENT,
    ENABLE_SEND,
    SHOW_LIKE_DIALOG,
    SHOW_PAYMENT_FAILED_DIALOG
}
