package app.ui.actions;

/**
 * Represents menu items which will be shown depending on the approval status.
 *
 */

public enum ApprovalPromptAction {
    /**
     * The driver has tapped the button to get approved.
     */
    CONFIRM_APPROVAL_REQUIRED
}
