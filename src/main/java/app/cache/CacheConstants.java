package app.cache;

import keys.TypeKey;

/**
 * Holds one shared TypeKey, created once when the class loads. It takes the number after the last
 * key in ItemTypes.
 */
public abstract class CacheConstants {
    public static final TypeKey defaultScheduler;

    static {
        defaultScheduler = new TypeKey(18);
    }
}
