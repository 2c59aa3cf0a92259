package app.inject;

/**
 * The store of stored payment items. It is built over the service registry (source) with its own item cache, and the reset
 * notifier tells it when the account's data is dropped.
 */
public final class CacheHub implements Reporter {

    public final Object source;
    public final Object cache;
    public final Object resets;

    public CacheHub(Object source, Object cache, Object resets) {
        this.source = source;
        this.cache = cache;
        this.resets = resets;
    }
}
