package app.ui.actions;

/**
 * Represents actions in the permissions screen.
 */
public enum LocationPermissionAction
{

    /**
     * The user has pressed "Exit".
     */
    EXIT,

    /**
     * The user has pressed on one of the available options.
     */
    SELECT,

    /**
     * The result of location services resolution has arrived from the platform.
     */
    PROCESS_LOCATION_SERVICES_RESULT

}
