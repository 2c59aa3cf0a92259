package app.trip;

import app.model.Screen;
import app.ui.listeners.LifecycleState;

import mapcallback.MapCallback;

/**
 * A page with a map, such as select-on-map: joins Screen and LifecycleState, and hands map
 * callbacks on to its map, which tells them once it is ready.
 */
public interface TripScreen extends Screen, LifecycleState {
    void addMapCallback(MapCallback callback);
}
