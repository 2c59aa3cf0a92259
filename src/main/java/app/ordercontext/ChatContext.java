package app.ordercontext;

import java.util.ArrayList;

import app.geo.GeoLocation;
import app.geo.RouteList;
import app.orders.Order;
import render.MapRenderer;

/**
 * The context an order is shown in: what draws its route on the map (routeSource), and the route
 * of an order as the list of its stop locations.
 */
public final class ChatContext {

    public final MapRenderer routeSource;

    public ChatContext(MapRenderer routeSource) {
        this.routeSource = routeSource;
    }

    /** The order's route: its stops in order, the stops without a location left out. */
    public RouteList routeOf(Order order) {
        ArrayList<GeoLocation> locations = new ArrayList<>();
        for (GeoLocation stop : order.getStopLocations()) {
            if (stop != null) {
                locations.add(stop);
            }
        }
        return new RouteList(locations);
    }
}
