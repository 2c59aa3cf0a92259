package app.driver.flow;

/**
 * Role of a waypoint in a route: where it starts, a stop on the way, or where it finishes.
 */
public enum WaypointType {
    START, STOP, FINISH
}
