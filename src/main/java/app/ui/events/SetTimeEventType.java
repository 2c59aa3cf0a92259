package app.ui.events;

/**
 * What the set-time screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum SetTimeEventType {
    ENABLE_SET_TIME
}
