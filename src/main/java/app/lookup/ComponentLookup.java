package app.lookup;

/**
 * The components already registered, handed to each ComponentProvider that makes a new one.
 */
public interface ComponentLookup {
}
