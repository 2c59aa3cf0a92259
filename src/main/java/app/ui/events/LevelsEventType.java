package app.ui.events;

/**
 * What the driver levels screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum LevelsEventType {
    SET_LEVEL_PROGRESS
}
