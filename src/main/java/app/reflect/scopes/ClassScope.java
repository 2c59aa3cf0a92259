package app.reflect.scopes;

import app.reflect.lookup.LookupMode;

import java.util.Collection;

/**
 * The members of a class that a descriptor walk looks through.
 */
public interface ClassScope {
    /** The descriptors of this scope that the filter lets through. */
    Collection<Object> getContributedDescriptors(DescriptorFilters filter);

    /** The classifier (a class or a type alias) of that name in this scope, or null. */
    Object findClassifier(String name, LookupMode mode);
}
