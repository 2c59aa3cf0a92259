/*
 * An immutable latitude and longitude pair, the plain point that route lists and stops hold.
 */
package app.geo;

/**
 * A point on the map.
 */
public final class LocationPoint {

    public final double latitude;
    public final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
