package app.location;

import app.geo.GeoLocation;

/**
 * Follows the driver's position during a session.
 */
public interface LocationTracker {

    /** Each new position of the driver. */
    m60.m locationUpdates();

    /** Each new position, under the name the offer screen gives it (sampled while it shows). */
    default m60.m observeAvailability() {
        return locationUpdates();
    }

    /** The last known position, or null when there is none yet. */
    GeoLocation lastLocation();
}
