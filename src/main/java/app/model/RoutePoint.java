package app.model;

import model.Location;

/**
 * A point a route is planned through.
 */
public final class RoutePoint {
    public Location location;
}
