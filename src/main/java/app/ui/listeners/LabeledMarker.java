package app.ui.listeners;

import app.money.GeoUtils;
import model.OrderScreen;

/**
 * A marker of a named type (a stop, a text, the working radius): its location, the radius drawn
 * around it in meters and the time of the location it shows.
 */
public final class LabeledMarker extends MapMarker {
    public double radius;
    public long timestamp;
    /** The text a text marker shows (the ETA of the route), or null. */
    public String text;
    /** The label drawn with the text, once the map has made one. */
    public markers.MarkerLabel label;

    public LabeledMarker(String type) {
        super(type, null);
    }

    /** A marker of the type at the point; a null point leaves it without a position. */
    public LabeledMarker(String type, model.GeoPoint point) {
        super(type, null);
        setPosition(point);
    }

    /** Moves the marker to the point, as setPosition does. */
    public void updateLocation(model.GeoPoint point) {
        setPosition(point);
    }

    public LabeledMarker(String type, OrderScreen stop) {
        super(type, GeoUtils.toPoint(stop));
    }

    public void setRadius(double radius) {
        this.radius = radius;
        redraw();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        redraw();
    }

    /** Moves the marker to the point; a null or partial point takes its position away. */
    public void setPosition(model.GeoPoint point) {
        setPosition(point != null && point.latitude != null && point.longitude != null
                ? new app.geo.LocationPoint(point.latitude, point.longitude) : (app.geo.LocationPoint) null);
    }

    /** Moves the marker to the stop; a null stop leaves it where it is. */
    public void setLocation(OrderScreen stop) {
        if (stop != null) {
            setPosition(GeoUtils.toPoint(stop));
        }
    }
}
