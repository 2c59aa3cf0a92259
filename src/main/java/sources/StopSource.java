package sources;

/**
 * Where a map screen takes the stops of the order it shows from (stops.RouteStops).
 */
public interface StopSource {
}
