package deeplinks;

import cache.CacheSource;

/**
 * What a failed call to a service keeps: the source it came from and the message that describes
 * it.
 */
public class DeepLinkDependencies {
    public final CacheSource cache;
    public final String message;

    public DeepLinkDependencies(CacheSource cache, String message) {
        this.cache = cache;
        this.message = message;
    }
}
