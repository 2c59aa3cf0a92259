package app.money;

import model.GeoPoint;
import wo.WaypointType;

/** What the route picker shows for one waypoint; the waypoint renderer fills it. */
public final class WaypointSummary {
    public WaypointType type;
    /** The place name, or null for a bare location. */
    public String title;
    /** The address, or the waypoint name when it has no address. */
    public String subtitle;
    public GeoPoint location;
    /** True when the waypoint is a known place rather than a point on the map. */
    public boolean isPlace;
    /** How many lines of text the view may use. */
    public int maxLines;
}
