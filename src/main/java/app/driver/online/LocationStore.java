package app.driver.online;

import android.content.Context;
import android.location.Location;

/**
 * Keeps the last location the updater received for the app.
 */
public final class LocationStore {
    public final Context context;
    public volatile Location lastLocation;

    public LocationStore(Context context) {
        this.context = context;
    }
}
