package app.cache;

/**
 * Gives a repository its in-memory cache.
 */
public final class CacheHolder {
    public final MemoryCache cache;

    public CacheHolder(MemoryCache cache) {
        this.cache = cache;
    }
}
