package notifications;

/** The driver's notifications; store is the preferences.NotificationStore that caches them. */
public final class NotificationsSource {
    public final Object store;

    public NotificationsSource(preferences.NotificationStore store) {
        this.store = store;
    }
}
