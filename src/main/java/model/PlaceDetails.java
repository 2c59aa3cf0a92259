package model;

/**
 * The details of a place, cached by its id.
 */
public class PlaceDetails {
}
