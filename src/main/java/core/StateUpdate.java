package core;

/**
 * A change of some observed state, handed to its observers.
 */
public interface StateUpdate {
}
