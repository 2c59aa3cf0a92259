package model;

import app.model.Address;

/**
 * The details of a place, cached by its id: where it is and its street address.
 */
public class PlaceDetails {
    public Location location;
    public Address address;
}
