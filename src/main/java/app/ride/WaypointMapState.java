package app.ride;

import protocol.Waypoint;

/**
 * The map of the waypoint picker: the waypoints put on it (waypoints) and whether the shown point
 * can be confirmed (confirmState). callback is told of the map's moves while the state lives;
 * dispose ends both streams.
 */
public final class WaypointMapState {

    public final Object callback;
    public final m70.b_2<Object> waypoints = m70.b_2.E();
    public final m70.b_2<Object> confirmState = m70.b_2.F(Boolean.TRUE);
    public boolean disposed;

    public WaypointMapState(Object callback) {
        this.callback = callback;
    }

    /** Puts the waypoint on the map; a null waypoint leaves the map as it is. */
    public void setWaypoint(Waypoint waypoint) {
        if (!disposed && waypoint != null) {
            waypoints.onNext(waypoint);
        }
    }

    /** The picker's page while it is attached (Dispatcher kind 3); null once it is detached. */
    public app.ui.listeners.Waypoint view;

    /** Keeps the attached page, or clears it (null) when the page is detached. */
    public void set(app.ui.listeners.Waypoint view) {
        this.view = view;
    }

    public void dispose() {
        if (!disposed) {
            disposed = true;
            waypoints.onComplete();
            confirmState.onComplete();
        }
    }
}
