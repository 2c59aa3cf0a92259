/*
 * Enum of four codes: EXIT, SELECT_NOTIFICATION, DELETE_NOTIFICATION and LOAD_MORE.
 */
package app.event;

public enum NotificationListEvent {
    EXIT,
    SELECT_NOTIFICATION,
    DELETE_NOTIFICATION,
    LOAD_MORE
}
