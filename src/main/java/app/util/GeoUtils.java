package app.util;

import model.Location;

/** Distances between locations. */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * Puts the distance in metres between the two locations into results[0], as
     * android.location.Location.distanceBetween does.
     */
    public static void distanceBetween(Location from, Location to, float[] results) {
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
    }
}
