package app.ui.listeners;

/** A view that listens to its presenter; the trip screen's view contract includes it. */
public interface ViewListener {
}
