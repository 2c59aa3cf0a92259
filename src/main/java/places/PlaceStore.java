package places;

import app.cache.MemoryCache;

/**
 * What the place repository has found, kept in memory: the details of places by place id
 * (detailsCache) and the matches of searches by their SearchQuery (searchCache).
 */
public final class PlaceStore {

    /** One cache of the store; entries holds its values by key. */
    public static final class Cache {
        public final MemoryCache entries = new MemoryCache();
    }

    public final Cache detailsCache = new Cache();
    public final Cache searchCache = new Cache();
}
