package mapview;

import android.content.Context;

import app.geo.LocationPoint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import markers.MarkerLabel;

/**
 * A page's map once it is ready, as the recent order's route is drawn on it: the page's context,
 * the map, and the markers added to it.
 */
public final class ContainerConfig {
    public final Context context;
    public final GoogleMap googleMap;

    public ContainerConfig(Context context, GoogleMap googleMap) {
        this.context = context;
        this.googleMap = googleMap;
    }

    /**
     * Marks the point on the map; image names the marker's kind (pickup, stop, drop-off) and label,
     * if any, is the number it shows.
     */
    // guess: the marker's kind and number go in its title and snippet; the icons are not drawn.
    public void addMarker(String image, Object point, MarkerLabel label) {
        LocationPoint position = (LocationPoint) point;
        googleMap.addMarker(new MarkerOptions()
                .position(geo.LocationMath.toLatLng(position))
                .title(image)
                .snippet(label != null ? String.valueOf(label.text) : null));
    }
}
