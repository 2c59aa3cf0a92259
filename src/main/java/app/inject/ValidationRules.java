package app.inject;

/**
 * The store the validator checks search results against.
 */
public interface ValidationRules {
}
