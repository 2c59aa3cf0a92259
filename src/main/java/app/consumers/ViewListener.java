package app.consumers;

/**
 * Told when a screen's map is ready to be drawn on; map is the ready map.
 */
public interface ViewListener {
    void onMapReady(Object map);
}
