package app.ui.actions;

/**
 * Represents generic amount change/completion actions for pages that are used in a number of application flows.
 *
 */

public enum AmountDoneAction {
    /**
     * The user has chosen to exit this page.
     */
    EXIT,
    /**
     * The user has changed the amount.
     */
    CHANGE_AMOUNT,
    /**
     * The user has confirmed the amount without further details.
     */
    DONE
}
