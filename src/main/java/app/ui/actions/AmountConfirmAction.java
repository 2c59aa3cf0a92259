package app.ui.actions;

/**
 * Represents generic amount change/confirmation actions for pages that are used in a number of application flows.
 *
 */

public enum AmountConfirmAction {
    /**
     * The user has chosen to exit the given page.
     */
    EXIT,
    /**
     * The user has changed the amount.
     */
    CHANGE_AMOUNT,
    /**
     * The user has confirmed the entered amount.
     */
    CONFIRM
}
