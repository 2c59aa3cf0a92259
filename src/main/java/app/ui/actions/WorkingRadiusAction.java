package app.ui.actions;

/**
 * Represents working radius screen user actions.
 *
 */

public enum WorkingRadiusAction {

    /**
     * The user has pressed the exit button.
     */
    EXIT,

    /**
     * The user has started increasing the working radius zone.
     */
    START_INCREASING_WORKING_RADIUS,

    /**
     * The user has stopped increasing the working radius zone.
     */
    STOP_INCREASING_WORKING_RADIUS,

    /**
     * The user has started decreasing the working radius zone.
     */
    START_DECREASING_WORKING_RADIUS,

    /**
     * The user has stopped decreasing the working radius zone.
     */
    STOP_DECREASING_WORKING_RADIUS,

    /**
     * The user has decided to save the working radius.
     */
    SAVE_WORKING_RADIUS
}
