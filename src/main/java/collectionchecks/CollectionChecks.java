package collectionchecks;

import java.util.Collection;

/**
 * Small null-safe checks on collections.
 */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    /** True when the collection is not null and holds at least one element. */
    public static boolean hasItems(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
