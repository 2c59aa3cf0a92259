package geo;

/**
 * The extent of an area on the map, in degrees of latitude (height) and longitude (width).
 */
public final class GeoSize {

    public final double latitudeSpan;
    public final double longitudeSpan;

    public GeoSize(double latitudeSpan, double longitudeSpan) {
        this.latitudeSpan = latitudeSpan;
        this.longitudeSpan = longitudeSpan;
    }

    @Override
    public String toString() {
        return latitudeSpan + "x" + longitudeSpan;
    }
}
