package app.ui.events;

/**
 * How the map under the location pin is moving.
 */
public enum DragMode {
    IDLE,
    DRAGGING,
    SETTLING
}
