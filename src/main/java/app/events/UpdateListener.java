package app.events;

/**
 * A listener kept in a listener registry until it is removed.
 */
public interface UpdateListener {
}
