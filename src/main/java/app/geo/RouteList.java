package app.geo;

import java.util.ArrayList;

/**
 * The locations of an order's route, in order.
 */
public final class RouteList {

    public final ArrayList<GeoLocation> items;

    public RouteList(ArrayList<GeoLocation> items) {
        this.items = items;
    }

    public ArrayList<GeoLocation> getItems() {
        return items;
    }
}
