package app.money;

import app.format.CardFormatter;
import app.geo.GeoLocation;
import app.geo.LocationPoint;
import app.geo.WaypointImageView;

/** Points and boxes for the markers of a route on the map. */
public final class RouteMarkers {
    public static final CardFormatter cardFormatter = CardFormatter.forClass(RouteMarkers.class);

    /** Metres in one degree of latitude. */
    private static final double METRES_PER_DEGREE = 111320.0d;

    private RouteMarkers() {
    }

    public static LocationPoint toPoint(GeoLocation location) {
        return new LocationPoint(location.latitude, location.longitude);
    }

    /** A box of width by height metres centred on the point. */
    public static WaypointImageView boundsAround(LocationPoint center, double width, double height) {
        double halfLat = height / 2.0d / METRES_PER_DEGREE;
        double cos = Math.cos(Math.toRadians(center.latitude));
        double halfLng = width / 2.0d / (METRES_PER_DEGREE * Math.max(cos, 1e-6d));
        return new WaypointImageView(
                new LocationPoint(center.latitude - halfLat, center.longitude - halfLng),
                new LocationPoint(center.latitude + halfLat, center.longitude + halfLng));
    }

    public static LocationPoint northEast(WaypointImageView bounds) {
        return bounds.northEast;
    }

    public static LocationPoint southWest(WaypointImageView bounds) {
        return bounds.southWest;
    }
}
