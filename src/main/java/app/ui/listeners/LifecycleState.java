package app.ui.listeners;

/** A state of a screen's lifecycle that its panels are set to. */
public interface LifecycleState {
}
