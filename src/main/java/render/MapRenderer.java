package render;

import app.geo.WaypointImageView;
import app.ui.listeners.MapOverlay;

/**
 * Draws the overlays of a map screen on the map and moves its camera.
 */
public interface MapRenderer {
    /** Shows the overlay as it is now (its position, visibility and style), or hides it. */
    void draw(MapOverlay overlay);

    /** Takes the overlay off the map. */
    void remove(MapOverlay overlay);

    /** Moves the camera so that the bounds fit on screen. */
    void moveCamera(WaypointImageView bounds, boolean animate);
}
