/*
 * Map-ready callback requested by setMyLocationButton: when the map arrives it enables my-location
 * only if the fragment has not disabled tracking, so a custom button turns the built-in layer off.
 */
package app.maps;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.logging.Settings2;

import mapsdk.MapReadyListener;

public final class MapCallback implements MapReadyListener {

    public final AbstractMapFragment owner;

    public MapCallback(AbstractMapFragment owner) {
        this.owner = owner;
    }

    @UiThread
    @Override
    public final void onMapReady(@NonNull Settings2 m) {
        m.setMyLocationEnabled(!owner.trackingDisabled);
    }
}
