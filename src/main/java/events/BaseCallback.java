package events;

/**
 * The common type of the views a list binds its rows to; it declares nothing of its own.
 */
public interface BaseCallback {
}
