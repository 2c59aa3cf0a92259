package app.geo;

/**
 * A stop of a route: its address, its point and the area it covers; point and bounds may be null.
 */
public final class RouteStop {

    public final String address;
    public final LocationPoint point;
    public final WaypointImageView bounds;

    public RouteStop(String address, LocationPoint point, WaypointImageView bounds) {
        this.address = address;
        this.point = point;
        this.bounds = bounds;
    }
}
