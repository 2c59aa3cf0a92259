package app.locating;

import geo.GeoPoint;

/**
 * Receives the positions of a LocationFeed.
 */
public interface LocationReceiver {

    void onLocation(GeoPoint point);
}
