package events;

/**
 * What the preorders screen is told to show. The screen dispatches on the ordinal, so the order of
 * the constants is part of the contract.
 */
public enum OffersEventType {
    SHOW_PROGRESS,
    SET_PREORDERS_ENABLED,
    SET_FILTER,
    SET_JOBS,
    SHOW_CALENDAR_DIALOG,
    SHOW_NOTICE,
    SHOW_WARNING,
    SHOW_ERROR,
    SET_MEASUREMENT
}
