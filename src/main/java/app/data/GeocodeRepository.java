package app.data;

import app.cache.CacheHolder;

/**
 * Reverse geocoding results kept in memory. cacheHolder's cache maps a GeocodeKey to the Address
 * found for it, so a point already looked up is not sent to the geocoder again.
 */
public final class GeocodeRepository {
    public final CacheHolder cacheHolder;

    public GeocodeRepository(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
