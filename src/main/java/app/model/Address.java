package app.model;

/**
 * An address as a list shows it; title is its first line.
 */
public class Address {
    public String title;
    /** The id of the place this address belongs to, or null. */
    public String placeId;
}
