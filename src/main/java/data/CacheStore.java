package data;

/**
 * The on-disk cache of downloaded content that features keep between launches.
 */
public interface CacheStore {
}
