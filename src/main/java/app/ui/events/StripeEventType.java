package app.ui.events;

/**
 * What the Stripe account screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum StripeEventType {
    SET_CONNECTED,
    SHOW_PROGRESS,
    SHOW_ERROR
}
