package app.geo;

/**
 * A position on the map with the direction of travel and the accuracy of the fix, both 0 when
 * unknown.
 */
public final class GeoLocation {

    public final double latitude;
    public final double longitude;
    /** Degrees clockwise from north. */
    public final float bearing;
    /** Metres. */
    public final float accuracy;

    public GeoLocation(double latitude, double longitude, float bearing, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.accuracy = accuracy;
    }
}
