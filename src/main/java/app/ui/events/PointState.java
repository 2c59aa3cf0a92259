package app.ui.events;

/** Whether the map under the location pin is still or being moved. */
public enum PointState {
    IDLE,
    WORKING
}
