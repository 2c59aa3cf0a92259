package geo;

import model.GeoPoint;

/**
 * A square of the map given by its centre and its size; the map camera is fitted to it.
 */
public final class WaypointImageView {

    public final GeoPoint center;
    public final GeoSize size;

    public WaypointImageView(GeoPoint center, GeoSize size) {
        this.center = center;
        this.size = size;
    }

    @Override
    public String toString() {
        return "Square{center=" + center + ", size=" + size + "}";
    }
}
