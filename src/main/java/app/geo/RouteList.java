package app.geo;

import java.util.ArrayList;

/**
 * The locations of an order's route, in order, as the map draws and frames a route (the points of
 * a RouteMarker, GeoUtils.boundsOf): made of the stops' locations.
 */
public final class RouteList {

    public final ArrayList<LocationPoint> items;

    public RouteList(ArrayList<GeoLocation> items) {
        this.items = new ArrayList<>();
        for (GeoLocation item : items) {
            this.items.add(new LocationPoint(item.latitude, item.longitude));
        }
    }

    public ArrayList<LocationPoint> getItems() {
        return items;
    }
}
