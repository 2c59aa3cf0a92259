package app.ui.actions;

/**
 * Represents user time-related actions in various application flows
 * that can arise when user has incorrect time.
 *
 */

public enum TimeSettingsAction {
    /**
     * Verify the current time setup.
     */
    VERIFY_TIME,

    /**
     * Go to device settings activity.
     */
    OPEN_TIME_SETTINGS
}
