package cache;

/**
 * The app's store of cached server data (the cache repository): where a request's result may come
 * from instead of the server, and what a failed call reports as its source.
 */
public interface CacheSource {
}
