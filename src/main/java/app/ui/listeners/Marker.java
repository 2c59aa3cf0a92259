package app.ui.listeners;

import app.cancel.DriverNavigation;
import app.geo.GeoLocation;
import app.geo.LocationPoint;
import app.money.RouteMarkers;

/**
 * A marker at one position of the map. zoomLevel is the drawing layer of its type (set by the
 * screen's type mapper); navigation, when set, is the map's own marker it is drawn with.
 */
public class Marker extends MarkerLayer {
    public LocationPoint position;
    public int zoomLevel;
    public DriverNavigation navigation;

    /** A marker with no type of its own, such as a group of others. */
    public Marker() {
        super(null);
    }

    public Marker(String type) {
        super(type);
    }

    public Marker(String type, LocationPoint position) {
        super(type);
        this.position = position;
    }

    /** A marker at a reported location; null leaves it without a position. */
    public Marker(String type, GeoLocation location) {
        this(type, location != null ? RouteMarkers.toPoint(location) : null);
    }

    public void setPosition(LocationPoint position) {
        this.position = position;
        redraw();
    }

    public void setPosition(GeoLocation location) {
        setPosition(location != null ? RouteMarkers.toPoint(location) : null);
    }
}
