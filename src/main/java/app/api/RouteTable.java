package app.api;

import java.util.HashMap;
import app.geo.Waypoint;

/** The waypoints of an order's route, by route key. */
public final class RouteTable {
    public final HashMap<Object, Waypoint> waypoints = new HashMap<>();
}
