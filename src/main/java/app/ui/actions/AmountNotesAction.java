package app.ui.actions;

/**
 * Represents generic amount and notes change / confirmation actions
 * for pages that are used in a number of application flows.
 *
 */

public enum AmountNotesAction {
    /**
     * The user has chosen to exit the current screen.
     */
    EXIT,
    /**
     * The user has changed the amount.
     */
    CHANGE_AMOUNT,
    /**
     * The user has changed the notes.
     */
    CHANGE_NOTES,
    /**
     * The user has chosen to send.
     */
    SEND,
    /**
     * The user has confirmed success.
     */
    CONFIRM_SUCCESS
}
