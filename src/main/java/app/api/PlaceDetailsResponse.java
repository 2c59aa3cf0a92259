package app.api;

import model.PlaceDetails;

/** The details of one place; null when the place is not known. */
public final class PlaceDetailsResponse {
    public PlaceDetails placeDetails;
}
