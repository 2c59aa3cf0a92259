package app.ui.events;

/**
 * What the device-time check screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum TimeCheckEventType {
    SET_TIME_SOURCE,
    SET_SERVER_TIME,
    SET_DEVICE_TIME,
    SET_TIME_ZONE,
    SHOW_PROGRESS,
    CLOSE
}
