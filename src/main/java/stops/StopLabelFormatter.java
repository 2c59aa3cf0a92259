package stops;

import app.geo.Waypoint;
import app.orders.Order;
import formatting.DateFormatter;
import labels.LabelResources;

/**
 * The texts of an order's stops on the order details page: the labels (labelResources), the
 * stops' addresses and the names of the places they are at (placeResolver, set by the page).
 */
public final class StopLabelFormatter {
    public final Object labelResources;
    public final DateFormatter fareFormatter;
    public Object placeResolver;

    public StopLabelFormatter(LabelResources labelResources, DateFormatter fareFormatter) {
        this.labelResources = labelResources;
        this.fareFormatter = fareFormatter;
    }

    /** The address of the order's stop at index (0 the pickup), or null when it has none. */
    public String addressAt(Order order, int index) {
        Waypoint waypoint = order.waypoints.get(index);
        return waypoint != null && waypoint.stop != null ? waypoint.stop.address : null;
    }
}
