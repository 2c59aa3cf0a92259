package app.data;

/**
 * A value a store item holds at one moment. Stores pass the previous and the current snapshot of
 * an item to their change callbacks.
 */
public interface Snapshot {
}
