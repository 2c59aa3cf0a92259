package app.geo;

/**
 * A point the route passes: where it is and the stop it stands for; either may be null.
 */
public final class Waypoint {

    public final GeoLocation location;
    public final RouteStop stop;

    public Waypoint(GeoLocation location, RouteStop stop) {
        this.location = location;
        this.stop = stop;
    }
}
