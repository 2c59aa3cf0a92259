package support;

/**
 * The support details a session caches for its locale config (RideStateHolder.cachedSupport);
 * setConfig drops them with the other locale-bound caches.
 */
public interface SupportInfo {
}
