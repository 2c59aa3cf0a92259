package util;

import app.geo.GeoLocation;
import geo.LocationProvider;
import model.GeoPoint;

/** Conversions between map locations (GeoLocation) and the protocol's points (GeoPoint). */
public final class Locations {
    private Locations() {
    }

    /** The location of the point, with no bearing or accuracy; null for a missing or partial point. */
    public static GeoLocation toLocation(GeoPoint point) {
        if (point == null || point.latitude == null || point.longitude == null) {
            return null;
        }
        return new GeoLocation(point.latitude, point.longitude, 0f, 0f);
    }

    /** The point of the location; null for null. */
    public static GeoPoint toPoint(GeoLocation location, LocationProvider provider) {
        // guess: a point has no field for the provider the fix came from, so it is not kept.
        if (location == null) {
            return null;
        }
        return new GeoPoint(location.latitude, location.longitude);
    }
}
