package app.order3;

import model.GeoPoint;
import protocol.Waypoint;
import wo.WaypointType;

/**
 * The steps of the waypoint picker's streams (RoutePickerFragment), picked by the kind fixed at
 * construction: 18 turns the last known location into a location waypoint; 20 combines the
 * loading flag and the map's confirm state into whether confirm is enabled.
 */
public final class WaypointFunctions implements p60.h_2, p60.c_2 {

    public final int kind;

    public WaypointFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object obj) {
        if (this.kind == 18) {
            Waypoint waypoint = new Waypoint(WaypointType.LOCATION);
            waypoint.location = (GeoPoint) obj;
            return waypoint;
        }
        throw new IllegalStateException("Not a mapping kind: " + this.kind);
    }

    @Override
    public Object apply(Object first, Object second) {
        if (this.kind == 20) {
            // Confirm is enabled only while no waypoint is loading and the map allows it.
            return !((Boolean) first) && (Boolean) second;
        }
        throw new IllegalStateException("Not a combining kind: " + this.kind);
    }
}
