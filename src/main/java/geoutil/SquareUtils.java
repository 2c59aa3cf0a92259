/*
 * Works out the south-west and north-east corners of a map square by stepping half its size away
 * from the centre; both public methods go through corner, with a side of -0.5 or 0.5.
 */
package geoutil;

import geo.WaypointImageView;

import model.GeoPoint;

/**
 * Corners of a map square.
 */
public final class SquareUtils {

    private SquareUtils() {
    }

    public static GeoPoint southWest(WaypointImageView square) {
        return corner(square, -0.5);
    }

    public static GeoPoint northEast(WaypointImageView square) {
        return corner(square, 0.5);
    }

    // A centre with a missing coordinate counts it as 0.
    private static GeoPoint corner(WaypointImageView square, double side) {
        double latitude = square.center.latitude != null ? square.center.latitude : 0.0;
        double longitude = square.center.longitude != null ? square.center.longitude : 0.0;
        // Centre 10, 20 with size 2x4 gives 9, 18 as the south-west corner and 11, 22 as the
        // north-east one.
        return new GeoPoint(latitude + side * square.size.latitudeSpan, longitude + side * square.size.longitudeSpan);
    }
}
