package app.ui.events;

/**
 * What the credit recipient search screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum RecipientSearchEventType {
    SHOW_PROGRESS,
    SET_SEARCH_TYPE,
    SHOW_SEARCH_TYPE_DIALOG,
    CLOSE,
    FOCUS_QUERY,
    SET_RECIPIENTS,
    SHOW_SEARCH_PROGRESS
}
