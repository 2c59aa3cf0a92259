package app.map.route;

/**
 * Type of the row holders of a route list: one waypoint of a trip with its name, time and address.
 */
public interface RouteBinding extends app.binding.BoundView {
}
