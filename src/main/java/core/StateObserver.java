package core;

/**
 * Told each change of the state it observes.
 */
public interface StateObserver {
    void onUpdate(StateUpdate update);
}
