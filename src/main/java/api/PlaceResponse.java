package api;

import places.Place;

/**
 * The answer to a place lookup; place is null when nothing was found.
 */
public final class PlaceResponse {
    public Place place;
}
