package app.ui.actions;

/**
 * Represents an exit action for error screens.
 *
 */

public enum MinimalExitAction {
    /**
     * The user has decided to leave the error screen.
     */
    EXIT
}
