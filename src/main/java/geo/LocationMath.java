package geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import model.Location;

/**
 * Comparisons of positions.
 */
public final class LocationMath {

    private LocationMath() {
    }

    /**
     * Same latitude and longitude (and, when compareAccuracy is set, the same accuracy); two nulls
     * are the same.
     */
    public static boolean isSameLocation(Location a, Location b, boolean compareAccuracy) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return Objects.equals(a.latitude, b.latitude) && Objects.equals(a.longitude, b.longitude)
                && (!compareAccuracy || Objects.equals(a.accuracy, b.accuracy));
    }

    /** Same coordinates; two nulls are the same. */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return Double.compare(a.latitude, b.latitude) == 0 && Double.compare(a.longitude, b.longitude) == 0;
    }

    /** The point of a location as a map LatLng; null for a null location. */
    public static LatLng toLatLng(Location location) {
        if (location == null) {
            return null;
        }
        return new LatLng(location.latitude, location.longitude);
    }

    /**
     * The distance between two locations in metres; 0 when either is missing, so a missing
     * location never counts as far away.
     */
    public static float distanceBetween(Location a, Location b) {
        if (a == null || b == null) {
            return 0f;
        }
        float[] results = new float[1];
        android.location.Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
        return results[0];
    }

    /** The smallest box holding every map point (LatLng) of the list; null for an empty list. */
    public static app.geo.WaypointImageView boundsOf(java.util.List latLngs) {
        java.util.ArrayList points = new java.util.ArrayList(latLngs.size());
        for (Object item : latLngs) {
            LatLng latLng = (LatLng) item;
            points.add(new app.geo.LocationPoint(latLng.latitude, latLng.longitude));
        }
        return app.money.GeoUtils.boundsOf(points);
    }

    /** The point as a map LatLng; null for a null point. */
    public static LatLng toLatLng(model.GeoPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.latitude, point.longitude);
    }

    /** The distance between two points in metres; 0 when either is missing, as for locations. */
    public static float distanceBetween(model.GeoPoint a, model.GeoPoint b) {
        if (a == null || b == null) {
            return 0f;
        }
        float[] results = new float[1];
        android.location.Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
        return results[0];
    }

    /** A position as a map LatLng. */
    public static LatLng toLatLng(app.geo.LocationPoint point) {
        return new LatLng(point.latitude, point.longitude);
    }
}
