package app.geocoding;

import model.GeoPoint;

/**
 * The key under which the address of a point is cached: the point rounded to five decimals (about
 * a metre), so nearby lookups of the same spot share one entry.
 */
public final class GeocodeKey {

    public final long latitude;
    public final long longitude;

    public GeocodeKey(GeoPoint point) {
        this.latitude = Math.round(point.latitude * 100000d);
        this.longitude = Math.round(point.longitude * 100000d);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeocodeKey && ((GeocodeKey) other).latitude == latitude
                && ((GeocodeKey) other).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(latitude) * 31 + Long.hashCode(longitude);
    }
}
