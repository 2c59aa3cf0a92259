package app.locating;

import model.GeoPoint;

/**
 * Receives the positions of a LocationFeed.
 */
public interface LocationReceiver {

    void onLocation(GeoPoint point);
}
