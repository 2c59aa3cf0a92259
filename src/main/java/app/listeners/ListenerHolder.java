package app.listeners;

/**
 * Something that holds the listeners of a screen.
 */
public interface ListenerHolder {
}
