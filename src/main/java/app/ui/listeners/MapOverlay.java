package app.ui.listeners;

import ui.visibility.CacheKey;

/**
 * Something a map screen draws on its map: a marker or a route. key names its type (the marker
 * styles and layers go by that name); the screen it was added to draws it again on each change.
 */
public abstract class MapOverlay {
    public final CacheKey key;
    public boolean visible;
    public MapOverlayScreen screen;

    protected MapOverlay(String type) {
        this.key = type != null ? new CacheKey(type, new java.util.HashMap()) : null;
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            redraw();
        }
    }

    /** Takes the overlay off its screen's map; it is no longer drawn. */
    public void remove() {
        MapOverlayScreen owner = screen;
        if (owner != null) {
            owner.removeOverlay(this);
        }
    }

    /** Draws the overlay again after a change, when it is on a screen. */
    protected final void redraw() {
        MapOverlayScreen owner = screen;
        if (owner != null) {
            owner.renderer.draw(this);
        }
    }
}
