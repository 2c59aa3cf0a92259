package collection;

/**
 * Stores the feature entries a feature manager reads and writes.
 */
public interface EntryStore {
}
