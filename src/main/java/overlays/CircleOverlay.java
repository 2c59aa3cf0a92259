package overlays;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import app.maps.MapItemContainer;
import app.maps.MarkerIcon;
import app.maps.StyledPoint;

import mapmodel.MapCircle;

/**
 * The circle a point draws around its position: radius width in meters, filled and stroked in the
 * given colours. Creating it adds the circle to the container's map and the point to its items.
 */
public final class CircleOverlay {
    public final MapCircle circle;
    /** The icon of the point; the point's own marker draws it, the overlay is only the circle. */
    public final MarkerIcon style;

    public CircleOverlay(MapItemContainer layout, StyledPoint item, MarkerIcon style, LatLng position, float width,
            int fillColor, int strokeColor) {
        this.style = style;
        CircleOptions options = new CircleOptions()
                .center(position)
                .radius(width)
                .fillColor(fillColor)
                .strokeColor(strokeColor);
        this.circle = layout.map.addCircle(options);
        layout.items.add(item);
    }
}
