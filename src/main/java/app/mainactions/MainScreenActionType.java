package app.mainactions;

/**
 * What the driver does on the main screen. DriverMainPresenter.handleAction dispatches on the
 * ordinal, so the order of the constants is fixed. The payload, where there is one: the inbox
 * message for OPEN_NOTIFICATION, a Boolean for the SET_ actions.
 */
public enum MainScreenActionType {
    /** Closes the main screen. */
    CLOSE,
    OPEN_NOTIFICATION,
    SET_HEATMAP_ENABLED,
    SET_DRIVERS_CONTROL_ENABLED,
    /** The online switch: true goes online, false goes offline. */
    SET_ONLINE,
    /** Back to the running trip (the on-the-way state). */
    BACK_TO_TRIP,
    TOGGLE_TRAFFIC,
    /** Opens the earnings page (main screen 10 of the router). */
    SHOW_EARNINGS,
    SOS,
    SHOW_SCHEDULED_JOBS,
    /** Opens the credit page (main screen 11), from the add-credit notice. */
    SHOW_CREDIT,
    /** Opens the channels page (main screen 13), from the no-channels notice. */
    SHOW_CHANNELS,
    /** Opens the credit page only while the main screen is on top. */
    SHOW_CREDIT_IF_ON_TOP,
    /** The running order's dialog was disposed or cancelled. */
    DISMISS_RUNNING_ORDER,
    ADD_TO_CALENDAR,
    DISMISS,
    OPEN_NOTIFICATION_SETTINGS,
    ACCEPT_LOCATION_POLICY,
    RUSH_HOUR_GO_OFF,
    RUSH_HOUR_STAY
}
