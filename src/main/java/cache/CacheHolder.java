package cache;

/** Holds where a cached value is read from, such as the supplier of a stored flag. */
public final class CacheHolder {
    public final Object source;

    public CacheHolder(Object source) {
        this.source = source;
    }
}
