package app.ui.listeners;

import java.util.ArrayList;
import java.util.List;

import app.maps.RouteLine;

/**
 * A route drawn on the map through its points (app.geo.LocationPoint). routeLine is the map's
 * polyline once the map has one for it; shown tells whether the route is on screen.
 */
public class RouteMarker extends MarkerLayer {
    public ArrayList points = new ArrayList();
    public boolean shown;
    public RouteLine routeLine;

    public RouteMarker(String type) {
        super(type);
    }

    /** Replaces the points; null clears them. */
    public void setPoints(List points) {
        this.points = points != null ? new ArrayList(points) : new ArrayList();
        redraw();
    }
}
