package app.model;

/**
 * A value a keyed store holds for a key.
 */
public interface Snapshot extends app.data.Snapshot {
}
