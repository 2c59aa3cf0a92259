package cache;

/**
 * Identifies a cached resource: two keys that are equal name the same resource, so implementations
 * define equals and hashCode.
 */
public interface CacheKey {
}
