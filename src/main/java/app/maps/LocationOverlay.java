package app.maps;

import android.view.ViewParent;

import app.logging.Settings2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mapmodel.MapMarker;

/**
 * The driver's location drawn over a map: its markers by kind, and the handlers the map's events
 * go to. It listens to the map from the start; the fragment drops the handlers and the markers when
 * the map is destroyed.
 */
public final class LocationOverlay implements Settings2.Listener {
    public final Settings2 map;
    public final ViewParent container;

    /** Runs when one of the overlay's markers is tapped. */
    public Runnable clickHandler;
    /** Runs when the camera moves. */
    public Runnable cameraListener;
    /** Hears every marker tap on the map, the overlay's own or not. */
    public Settings2.Listener markerListener;

    /** Whether the map's location layer is shown, as last sent to the map. */
    public boolean visible;
    /** Whether the overlay takes the map's events; a disabled one lets camera moves and taps pass. */
    private boolean enabled = true;
    /** Whether a double tap zooms the map (DoubleTapListener), and the zoom at the tap's down. */
    public boolean doubleTapZoom;
    public float tapZoomLevel;

    public final Map<Object, MapMarker> markers = new HashMap<>();
    public final List<MapMarker> pointMarkers = new ArrayList<>();
    public final List<MapMarker> labelMarkers = new ArrayList<>();
    public final List<MapMarker> baseMarkers = new ArrayList<>();

    public LocationOverlay(Settings2 map, ViewParent container) {
        this.map = map;
        this.container = container;
        map.setListener(this);
    }

    /** Takes each marker off the map and out of the given collection. */
    public final void removeMarkers(Collection<MapMarker> toRemove) {
        Iterator<MapMarker> it = toRemove.iterator();
        while (it.hasNext()) {
            it.next().remove();
            it.remove();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onCameraMove() {
        if (!enabled) return;
        Runnable listener = cameraListener;
        if (listener != null) listener.run();
    }

    @Override
    public boolean onMarkerClick(MapMarker marker) {
        if (!enabled) return false;
        Settings2.Listener listener = markerListener;
        boolean handled = listener != null && listener.onMarkerClick(marker);
        if (!handled && owns(marker) && clickHandler != null) {
            clickHandler.run();
            return true;
        }
        return handled;
    }

    private boolean owns(MapMarker marker) {
        return markers.containsValue(marker) || pointMarkers.contains(marker)
                || labelMarkers.contains(marker) || baseMarkers.contains(marker);
    }
}
