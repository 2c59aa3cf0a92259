package app.ui.events;

/**
 * What the balance screen is told to show. The screen dispatches on the ordinal.
 */
public enum BalanceAction {
    SHOW_PROGRESS,
    SET_HINTS
}
