package stops;

import java.util.List;

import sources.StopSource;

/**
 * The stops of an order's route, the pickup first and the final drop-off last.
 */
public interface RouteStops extends StopSource {
    /** The stops (model.OrderScreen), some possibly null; null when the order has none. */
    List getStops();

    int getStopCount();
}
