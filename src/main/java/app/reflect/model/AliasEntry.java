package app.reflect.model;

/**
 * A type alias found in a scope.
 */
public interface AliasEntry {
}
