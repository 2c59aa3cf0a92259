package app.location;

import app.geo.GeoLocation;

/**
 * Follows the driver's position during a session.
 */
public interface LocationTracker {

    /** Each new position of the driver. */
    m60.m locationUpdates();

    /** The last known position, or null when there is none yet. */
    GeoLocation lastLocation();
}
