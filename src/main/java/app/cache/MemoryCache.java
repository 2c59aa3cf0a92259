package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept in memory for the life of the process, by key. A missing key reads as null.
 */
public final class MemoryCache {
    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    public Object get(Object key) {
        return key == null ? null : values.get(key);
    }

    /** A null value removes the key. */
    public void put(Object key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
