package model;

/**
 * A location of the device and its radius of accuracy in meters.
 */
public final class LocationFix {
    public final double latitude;
    public final double longitude;
    public final float radius;
    /** The radius of accuracy (meters), under the name the location statistics read. */
    public final float accuracy;
    /** When the fix was taken (millis). */
    public long time;
    /** Set when the fix came from a mock location provider. */
    public boolean mocked;

    public LocationFix(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.accuracy = radius;
    }
}
