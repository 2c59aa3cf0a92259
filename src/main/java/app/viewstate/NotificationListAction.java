package app.viewstate;

/**
 * What the notification list presenter tells its screen.
 */
public enum NotificationListAction {
    SHOW_PROGRESS,
    /** The notifications kept, newest first. */
    SHOW_NOTIFICATIONS,
}
