package data;

/**
 * Keeps the state that must survive until the user signs out (cleared on sign-out).
 */
public interface StateStore {
}
