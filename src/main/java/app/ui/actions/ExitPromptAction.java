package app.ui.actions;

/**
 * Represents a minimal set of actions a generic prompt in the app might have.
 *
 */

public enum ExitPromptAction {
    /**
     * The user has pressed the action to exit the flow.
     */
    EXIT
}
