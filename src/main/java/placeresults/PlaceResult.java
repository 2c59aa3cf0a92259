package placeresults;

import model.Place;

/**
 * The outcome of a place lookup: the place found, or EMPTY (place null) when none was.
 */
public final class PlaceResult {

    public static final PlaceResult EMPTY = new PlaceResult(null);

    public final Place place;

    public PlaceResult(Place place) {
        this.place = place;
    }
}
