/*
 * Enum of seven codes, from EXIT and SHOW_TRIP_DETAILS through SWITCH_OFF_DRIVE_ME_HOME.
 */
package app.event;

public enum TripRatingEvent {
    EXIT,
    SHOW_TRIP_DETAILS,
    RATE,
    CHOOSE_IMPROVE_OPTION,
    COMMENT_CHANGED,
    DONE,
    SWITCH_OFF_DRIVE_ME_HOME
}
