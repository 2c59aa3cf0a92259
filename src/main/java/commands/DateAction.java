package commands;

/**
 * What a date picker presenter tells its screen: the selectable range, then the selected date (UTC millis).
 */
public enum DateAction {
    SET_DATE_BOUNDS,
    SET_DATE
}
