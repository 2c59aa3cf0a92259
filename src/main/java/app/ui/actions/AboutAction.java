package app.ui.actions;

/**
 * Represents in-app page user actions for the app's about page.
 *
 */

public enum AboutAction {
    /**
     * User has exited the page.
     */
    EXIT,

    /**
     * User has chosen to open the about page.
     */
    OPEN_ABOUT_PAGE
}
