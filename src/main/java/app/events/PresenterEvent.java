package app.events;

/**
 * What an order presenter tells its screen.
 */
public enum PresenterEvent {
    SET_WORKING,
    SET_MEASUREMENT,
    SET_ORDER_INFO,
    SET_HAS_OTHER_RUNNING_ORDER,
    NOTIFY_STATUS_UPDATE_FAILED,
    NOTIFY_ORDER_CANCELLED,
    NOTIFY_ORDER_DISPOSED
}
