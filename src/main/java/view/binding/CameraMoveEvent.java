package view.binding;

/**
 * A move of the map's camera: whether it happened while the map tracked the driver (tracking),
 * whether the driver's gesture caused it (gesture), and whether it changed the zoom (zoomChanged).
 */
public final class CameraMoveEvent {
    public final boolean tracking;
    public final boolean gesture;
    public final boolean zoomChanged;

    public CameraMoveEvent(boolean tracking, boolean gesture, boolean zoomChanged) {
        this.tracking = tracking;
        this.gesture = gesture;
        this.zoomChanged = zoomChanged;
    }
}
