package app.ui.actions;

/**
 * Represents restriction actions, to be used by various flows like job interactions.
 *
 */

public enum RestrictionAction {

    /**
     * Choose restriction.
     */
    CHOOSE_RESTRICTION,
    /**
     * Exit current screen.
     */
    EXIT,
    /**
     * Exit permanently.
     */
    EXIT_FOREVERMORE
}
