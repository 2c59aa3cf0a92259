package model;

import app.model.Address;

/**
 * A place found by a search: its address fields, its location and, when known, its street
 * address.
 */
public class Place extends Address {
    public Location location;
    public Address address;
}
