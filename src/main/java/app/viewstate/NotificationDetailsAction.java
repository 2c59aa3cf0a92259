package app.viewstate;

/**
 * What the notification details presenter tells its screen.
 */
public enum NotificationDetailsAction {
    SHOW_BACK_AS_CROSS,
    SHOW_NOTIFICATION,
}
