package app.reflect.lookup;

/**
 * Why a scope is asked for a classifier by name.
 */
public enum LookupMode {
    /** While all the descriptors of a scope are gathered. */
    WHEN_GET_ALL_DESCRIPTORS
}
