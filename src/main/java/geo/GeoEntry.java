package geo;

import model.GeoPoint;

/**
 * A saved address: the text the driver sees and its point on the map.
 */
public final class GeoEntry {

    public final String address;
    public final GeoPoint point;

    public GeoEntry(String address, GeoPoint point) {
        this.address = address;
        this.point = point;
    }
}
