package app.ui.actions;

/**
 * Represents "Try It" actions for engagement flows.
 *
 */

public enum TryItAction {
    /**
     * The user has pressed on the "X" button to close the screen.
     */
    EXIT,
    /**
     * The user has pressed on the "Try It" button.
     */
    TRY_IT
}
