package app.payment3;

import android.location.Location;

import model.GeoPoint;

/** Turns a location fix of the device into the map point the app sends and shows. */
public final class LocationMapper {

    private LocationMapper() {
    }

    /** The fix's latitude and longitude, in degrees. */
    public static GeoPoint toPoint(Location location) {
        return new GeoPoint(location.getLatitude(), location.getLongitude());
    }
}
