package app.ui.events;

/**
 * What the top-up amount screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum TopUpEventType {
    SET_MODE,
    SET_CURRENCY,
    SET_AMOUNT
}
