package app.cache;

/**
 * Writes each order that passes through into the order cache. Mode 0 is the only mode.
 */
public final class CacheWriter implements p60.f_2 {
    public final OrderCache cache;
    public final int mode;

    public CacheWriter(OrderCache cache, int mode) {
        this.cache = cache;
        this.mode = mode;
    }

    @Override
    public final void accept(Object order) {
        cache.update(order);
    }
}
