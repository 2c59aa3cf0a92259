package app.ui.actions;

/**
 * Represents main driver dashboard user actions.
 *
 */

public enum DriverHomeAction {

    /**
     * The driver has terminated the app.
     */
    EXIT,

    /**
     * Show message details to the user.
     */
    SHOW_MESSAGE_DETAILS,

    /**
     * The driver has demanded heatmap updates for the map.
     */
    REQUEST_HEATMAP_UPDATES,

    /**
     * The driver has demanded nearby drivers updates for the map.
     */
    REQUEST_DRIVERS_UPDATES,
    /**
     * The driver has switched their status.
     */
    SWITCH_DRIVER_STATUS,

    /**
     * The driver has demanded to switch back to the trip.
     */
    BACK_TO_TRIP,

    /**
     * The driver has switched traffic information on the map.
     */
    SWITCH_TRAFFIC_STATE,

    /**
     * The driver has opened the "Drive Me Home" screen.
     */
    OPEN_DRIVE_ME_HOME_SCREEN,

    /**
     * The driver has demanded to switch to SOS view.
     */
    SOS_REQUESTED,

    /**
     * The driver has opened the scheduled jobs screen.
     */
    SHOW_SCHEDULED_JOBS,

    /**
     * The driver has opened wallet details.
     */
    SHOW_WALLET,

    /**
     * The driver has opened the working radius screen.
     */
    SHOW_WORKING_RADIUS,

    /**
     * The driver has opened the add credit screen.
     */
    ADD_CREDIT,

    /**
     * The driver has decided to cancel the currently running order.
     */
    CANCEL_RUNNING_ORDER,

    /**
     * The driver has chosen to add order to a calendar entry.
     */
    ADD_ORDER_TO_CALENDAR,

    /**
     * User has agreed to a background restrictions resolve attempt.
     */
    BACKGROUND_RESTRICTIONS_RESOLVE_AGREED,

    /**
     * The driver has decided to enable push notifications.
     */
    ENABLE_PUSH_NOTIFICATIONS,

    /**
     * The driver has accepted the location policy.
     */
    LOCATION_POLICY_ACCEPTED,

    /**
     * The driver notice on status switch has been confirmed.
     */
    STATUS_SWITCH_MESSAGE_CONFIRM,

    /**
     * The driver's notice on status switch has been declined.
     */
    STATUS_SWITCH_MESSAGE_DECLINE
}
