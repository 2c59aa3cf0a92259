package app.notifications;

import java.util.HashMap;

import app.order3.EnumPairFactory;
import rj.Storage;
import theme.config.StorageMaps;

/**
 * The offer notifications the driver cleared: notification tag to the time it was cleared, kept
 * in prefs under "cleared_notifications" and loaded from there when the store is made.
 */
public final class NotificationStore {
    public final Storage prefs;
    public final HashMap<String, Long> cleared;

    @SuppressWarnings("unchecked")
    public NotificationStore(Storage prefs) {
        this.prefs = prefs;
        this.cleared = StorageMaps.readStringMap(prefs, "cleared_notifications", new EnumPairFactory(21));
    }
}
