package app.ui.actions;

/**
 * Represents generic profile pages.
 *
 */

public enum ProfileAction {

    /**
     * The user pressed button to exit the page.
     */
    EXIT,

    /**
     * The user has decided to log out.
     */
    LOGOUT,
    /**
     * The user has confirmed entered values and selection (if any).
     */
    CONFIRM,

    /**
     * The user has pressed the button to contact support.
     */
    CONTACT
}
