package app.geo;

/**
 * The area a route stop covers on the map, from its south-west to its north-east corner.
 */
public final class WaypointImageView {

    public final LocationPoint southWest;
    public final LocationPoint northEast;

    public WaypointImageView(LocationPoint southWest, LocationPoint northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }
}
