package app.ui.events;

/**
 * What the working radius screen is told to show. The screen dispatches on the ordinal.
 */
public enum RadiusEvent {
    UPDATE_WORKING_RADIUS_VALUE,
    ENABLE_WORKING_RADIUS_INCREASING,
    ENABLE_WORKING_RADIUS_DECREASING
}
