package app.ui.events;

/**
 * What the option list screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum OptionListEventType {
    SET_OPTIONS,
    SHOW_PROGRESS,
    HIDE_SECONDARY_BUTTON
}
