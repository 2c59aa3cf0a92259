package app.ui.listeners;

/** The view of the pick-location screen, as its presenter attaches and detaches it. */
public interface Waypoint {
}
