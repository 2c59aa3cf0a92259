package app.ui.events;

/**
 * What the pick-location screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum LocationEventType {
    SET_PLACE,
    SET_DRAG_MODE,
    ENABLE_SELECT
}
