/*
 * Handles the events of a double tap on the map while the overlay's doubleTapZoom is on. The down
 * event records the current zoom in the overlay. On the up event, if the zoom is still the same,
 * the camera is animated with the update from td_2.d and the event is consumed.
 */
package app.maps;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.logging.Settings2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.td_2;

import mapsdk.CameraUpdate;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final LocationOverlay owner;
    public final Settings2 map;

    public DoubleTapListener(LocationOverlay owner, Settings2 map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        if (owner.doubleTapZoom) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                owner.tapZoomLevel = map.getCameraPosition().zoom;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Exact float equality with the value stored on down; in every other case false is
                // returned, so default handling proceeds.
                if (owner.tapZoomLevel == map.getCameraPosition().zoom) {
                    CameraUpdate update = td_2.d();
                    map.animateCamera(update, 400, null);
                    return true;
                }
            }
        }
        return false;
    }
}
