package app.reflect.scopes;

/**
 * Which kinds of descriptors a scope hands out.
 */
public enum DescriptorFilters {
    /** Classes and type aliases. */
    CLASSIFIERS
}
