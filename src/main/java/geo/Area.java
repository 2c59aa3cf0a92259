package geo;

/**
 * A round area on the map: its centre in degrees and its radius in metres.
 */
public final class Area {

    public final double latitude;
    public final double longitude;
    public final double radiusMeters;

    public Area(double latitude, double longitude, double radiusMeters) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radiusMeters = radiusMeters;
    }

    @Override
    public String toString() {
        return "Area{" + latitude + ", " + longitude + ", r=" + radiusMeters + "}";
    }
}
