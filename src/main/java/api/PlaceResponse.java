package api;

import model.Place;

/**
 * The answer to a place lookup; place is null when nothing was found.
 */
public final class PlaceResponse {
    public Place place;
}
