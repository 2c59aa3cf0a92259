package app.ui.listeners;

/** A view that follows its presenter's lifecycle; the main screen's view contract includes it. */
public interface LifecycleCallback {
}
