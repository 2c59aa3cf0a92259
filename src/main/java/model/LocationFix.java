package model;

/**
 * A location of the device and its radius of accuracy in meters.
 */
public final class LocationFix {
    public final double latitude;
    public final double longitude;
    public final float radius;

    public LocationFix(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }
}
