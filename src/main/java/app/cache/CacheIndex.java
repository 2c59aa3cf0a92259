package app.cache;

import java.util.HashMap;

/**
 * Cache entries keyed by destination. A newer entry for a destination replaces the older one.
 */
public final class CacheIndex {
    public final HashMap entries = new HashMap();
}
