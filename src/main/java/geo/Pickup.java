package geo;

import model.GeoPoint;

/**
 * Where an offer's passenger is picked up: the point and, when known, the named place.
 */
public final class Pickup {

    public final GeoPoint point;
    public final Place place;
    /** The point, under the name the offer's map handler reads it by. */
    public final GeoPoint location;

    public Pickup(GeoPoint point, Place place) {
        this.point = point;
        this.location = point;
        this.place = place;
    }
}
