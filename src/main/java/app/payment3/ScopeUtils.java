package app.payment3;

import app.reflect.scopes.ClassScope;
import app.reflect.scopes.DescriptorFilters;

import java.util.Collection;

/**
 * Scope helpers.
 */
public final class ScopeUtils {
    private ScopeUtils() {
    }

    /**
     * The descriptors of the scope that the filter lets through. mask marks the arguments left at
     * their defaults (2: no name filter, every name); this scope takes no name filter, so every
     * mask gives all names.
     */
    public static Collection<Object> collectDescriptors(ClassScope scope, DescriptorFilters filter, int mask) {
        return scope.getContributedDescriptors(filter);
    }
}
