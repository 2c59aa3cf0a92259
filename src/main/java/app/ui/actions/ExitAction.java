package app.ui.actions;

/**
 * Represents a generic exit action - i.e. the user needs to close the screen.
 *
 */

public enum ExitAction {

    /**
     * The user wants to exit the screen.
     */
    EXIT;

}
