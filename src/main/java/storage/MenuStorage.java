package storage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The side menu's items: cache.entries keeps them by id, and sends each changed item to
 * itemUpdates.
 */
public final class MenuStorage {
    public final Cache cache = new Cache();

    /** Stores the item under its id and tells itemUpdates. */
    public void put(Object id, Object item) {
        cache.entries.itemsById.put(id, item);
        cache.entries.itemUpdates.onNext(item);
    }

    public static final class Cache {
        public final Entries entries = new Entries();
    }

    public static final class Entries {
        public final Map<Object, Object> itemsById = new LinkedHashMap<>();
        public final subjects.EventSubject itemUpdates = new subjects.EventSubject();
    }
}
