/*
 * Caches the switch supplier's result and calls it again only once the clock has advanced 30000
 * past the last read.
 */
package app.cache2;

import app.driver.flow.SwitchSupplier;

import java.util.function.Supplier;

import app.wiring.DefaultValueSupplier;

public final class CachedSupplier implements Supplier {
    public final SwitchSupplier source;
    public long nextRefresh;
    public Object cached;
    /**
     * get unboxes this supplier's result as a Long, so it must return one.
     */
    public final DefaultValueSupplier clock = new DefaultValueSupplier(21);

    public CachedSupplier(SwitchSupplier switchSupplier) {
        this.source = switchSupplier;
        // With the deadline at Long.MIN_VALUE, any clock reading passes the check, so the first
        // get always reads the source.
        this.nextRefresh = Long.MIN_VALUE;
    }

    // Re-reads the source once the refresh deadline has passed.
    public final Object get() {
        long now = (Long) clock.get();
        if (now >= this.nextRefresh) {
            this.cached = this.source.get();
            // For example, a read at now = 1000 sets the deadline to 31000. A call at 30999
            // returns the cached value, and a call at 31000 reads the source again.
            this.nextRefresh = now + 30000;
        }
        return this.cached;
    }
}
