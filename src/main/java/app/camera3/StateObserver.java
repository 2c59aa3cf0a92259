package app.camera3;

/**
 * Told when the state it watches has changed; the observer is handed itself, so one callback can
 * serve several observers.
 */
public interface StateObserver {
    void onNotified(StateObserver observer);
}
