package app.money;

import app.geo.LocationPoint;
import app.geo.WaypointImageView;

import java.util.List;

import model.OrderScreen;

/** Points and bounds for framing the map camera. */
public final class GeoUtils {

    private GeoUtils() {
    }

    /** The position of the order's location. */
    public static LocationPoint toPoint(OrderScreen order) {
        return new LocationPoint(order.latitude, order.longitude);
    }

    /** The smallest box holding every point of the list; null for an empty list. */
    public static WaypointImageView boundsOf(List points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double south = Double.MAX_VALUE;
        double west = Double.MAX_VALUE;
        double north = -Double.MAX_VALUE;
        double east = -Double.MAX_VALUE;
        for (Object item : points) {
            LocationPoint point = (LocationPoint) item;
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return new WaypointImageView(new LocationPoint(south, west), new LocationPoint(north, east));
    }

    /** The position of a location (its latitude and longitude, 0 where unknown). */
    public static LocationPoint toGeoPoint(model.Location location) {
        return new LocationPoint(location.latitude != null ? location.latitude : 0.0, location.longitude != null ? location.longitude : 0.0);
    }

    /** The smallest box holding both; either may be null (then the other is the answer). */
    public static WaypointImageView union(WaypointImageView a, WaypointImageView b) {
        if (a == null || b == null) {
            return a != null ? a : b;
        }
        java.util.ArrayList points = new java.util.ArrayList();
        points.add(a.southWest);
        points.add(a.northEast);
        points.add(b.southWest);
        points.add(b.northEast);
        return boundsOf(points);
    }

    public static LocationPoint southWest(WaypointImageView bounds) {
        return bounds.southWest;
    }

    public static LocationPoint northEast(WaypointImageView bounds) {
        return bounds.northEast;
    }
}
