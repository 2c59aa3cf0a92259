package app.ui.listeners;

import app.geo.GeoLocation;

/**
 * A marker at a reported location (the passenger, a stop): it shows the heading and the accuracy
 * circle of the location too.
 */
public final class LocationMarker extends Marker {
    public float bearing;
    public float accuracy;

    public LocationMarker(String type) {
        super(type);
    }

    public LocationMarker(String type, GeoLocation location) {
        super(type, location);
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
        redraw();
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        redraw();
    }
}
