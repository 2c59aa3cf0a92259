package app.ui.events;

/**
 * What the pick-location screen is told to show. The screen dispatches on the ordinal, so the
 * order of the constants is part of the contract.
 */
public enum RoutePickerViewKey {
    SHOW_WAYPOINT,
    SET_POINT_STATE,
    ENABLE_CONFIRM
}
