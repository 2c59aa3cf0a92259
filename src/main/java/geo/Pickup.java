package geo;

import model.GeoPoint;

/**
 * Where an offer's passenger is picked up: the point and, when known, the named place.
 */
public final class Pickup {

    public final GeoPoint point;
    public final Place place;

    public Pickup(GeoPoint point, Place place) {
        this.point = point;
        this.place = place;
    }
}
