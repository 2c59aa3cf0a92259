package app.filters;

/**
 * What a record filter is checked against.
 */
public interface FilterSpec {
}
