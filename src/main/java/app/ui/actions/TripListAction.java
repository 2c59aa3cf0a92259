package app.ui.actions;

/**
 * Represents various user actions in the trip list screen.
 */
public enum TripListAction
{

    /**
     * The user has pressed the action to exit the screen.
     */
    EXIT,

    /**
     * The user has selected a trip to view in details.
     */
    SELECT_TRIP,

    /**
     * The user has chosen to view more items.
     */
    SHOW_MORE

}
