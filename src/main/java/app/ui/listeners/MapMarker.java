package app.ui.listeners;

import app.geo.LocationPoint;

/**
 * A marker a map screen places for a stop or a group of stops; its position frames the camera.
 */
public class MapMarker extends Marker {
    public MapMarker() {
        super();
    }

    public MapMarker(String type, LocationPoint position) {
        super(type, position);
    }
}
