package enumcache;

/**
 * An enum constant that can be stored in a cache under its cacheKey and found again by it.
 */
public interface CachedEnum {

    String cacheKey();
}
