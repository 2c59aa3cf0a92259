package app.inject;

import app.store.NotificationStore;

/**
 * Fetches notifications from the server (kind 0): as many as the number it is given, the count of
 * those already kept.
 */
public final class FetchTask implements p60.h_2<Object, Object> {

    public final NotificationStore notifications;
    public final int kind;

    public FetchTask(NotificationStore notifications, int kind) {
        this.notifications = notifications;
        this.kind = kind;
    }

    @Override
    public Object apply(Object count) {
        return notifications.fetch((Integer) count);
    }
}
