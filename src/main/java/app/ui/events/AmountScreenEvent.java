package app.ui.events;

/**
 * What the payment request amount screen is told to show. The screen dispatches on the ordinal, so
 * the order of the constants is part of the contract.
 */
public enum AmountScreenEvent {
    SET_CURRENCY,
    SET_LIMIT,
    SHOW_LIMIT_ERROR,
    ENABLE_CONFIRM,
    SHOW_PROGRESS
}
