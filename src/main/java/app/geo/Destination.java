package app.geo;

/**
 * The place a route on the map leads to.
 */
public interface Destination {
}
