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
}
