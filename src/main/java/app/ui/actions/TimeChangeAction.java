package app.ui.actions;

/**
 * Represents user time-related actions in various application flows
 * that can arise when user has incorrect time.
 *
 */

public enum TimeChangeAction {
    /**
     * The user has pressed on the "Exit" button to stop the current flow.
     */
    EXIT,
    /**
     * User time has been changed.
     */
    TIME_CHANGED,

    /**
     * Go to device settings activity.
     */
    SET_TIME
}
