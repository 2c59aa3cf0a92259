package mapsdk;

import app.logging.Settings2;

/**
 * Told once the map of a map fragment is ready to be used.
 */
public interface MapReadyListener {
    void onMapReady(Settings2 map);
}
