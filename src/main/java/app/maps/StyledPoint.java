package app.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point the marker layer shows on the map: its icon (style), title, text, position and width.
 * The MapItemContainer that shows it calls the on* hooks as the point is added, moved, resized or
 * refreshed; subclasses draw their own overlays there.
 */
public class StyledPoint {
    public MarkerIcon style;
    public String title;
    public String text;
    public LatLng latLng;
    public float width;
    /** Set once the point has left the map; its overlays then take no more updates. */
    public boolean destroyed;
    /** The container showing the point, or null before it is added. */
    public MapItemContainer container;

    public StyledPoint(MarkerIcon style) {
        this.style = style;
    }

    /** Changes the icon; the next refresh draws it. */
    public void setDescriptor(MarkerIcon descriptor) {
        this.style = descriptor;
    }

    public void onAdd(MapItemContainer layout) {
        this.container = layout;
        this.destroyed = false;
    }

    public void onRefresh(MapItemContainer layout) {
        this.container = layout;
    }

    public void onLatLngChanged(MapItemContainer layout, LatLng position) {
        this.latLng = position;
    }

    public void onWidthChanged(MapItemContainer layout, float width) {
        this.width = width;
    }
}
