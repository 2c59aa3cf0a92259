package app.ui.events;

/**
 * What the unpaid trips history screen is told to show. The screen dispatches on the
 * ordinal.
 */
public enum UnpaidCostAction {
    SHOW_PROGRESS,
    SET_UNPAID_ONLY,
    SET_SECTIONS
}
