package deeplinks;

import cache.CacheSource;

/**
 * What a call to a service keeps: the source it goes through and the message (or endpoint) that
 * describes it, and, once set, the settings store and the config it runs with.
 */
public class DeepLinkDependencies {
    public final CacheSource cache;
    public final String message;
    public Object settings;
    public Object config;

    public DeepLinkDependencies(CacheSource cache, String message) {
        this.cache = cache;
        this.message = message;
    }
}
