package converters;

import com.google.android.gms.maps.model.LatLng;

import model.GeoPoint;

/**
 * Converts between the app's map points and the map library's LatLng.
 */
public final class LatLngConverter {
    private LatLngConverter() {
    }

    /** A point with a missing coordinate counts that coordinate as 0. */
    public static LatLng toLatLng(GeoPoint point) {
        double latitude = point.latitude != null ? point.latitude : 0.0;
        double longitude = point.longitude != null ? point.longitude : 0.0;
        return new LatLng(latitude, longitude);
    }

    public static GeoPoint toGeoPoint(LatLng latLng) {
        return new GeoPoint(latLng.latitude, latLng.longitude);
    }
}
