package app.ui.actions;

/**
 * Represents actions which lead to approval status changing.
 *
 */

public enum ApprovalAction {
    /**
     * The user has pressed the action to change approval status.
     */
    CONFIRM_APPROVAL_REQUIRED
}
