/*
 * Adds no behaviour; it passes the cache source and message to DeepLinkDependencies.
 */
package app.errors;

import cache.CacheSource;

import deeplinks.DeepLinkDependencies;

public final class ServiceError extends DeepLinkDependencies {
    public ServiceError(CacheSource cache, String message) {
        super(cache, message);
    }
}
