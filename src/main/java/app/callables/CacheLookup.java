package app.callables;

import app.cache.OrderCache;
import app.orders.Order;
import model.OrderId;

import java.util.concurrent.Callable;

/**
 * Finds an order in the cache of the driver's orders when called (kind 25: by its id, for the
 * rating); null when the cache has no such order.
 */
public final class CacheLookup implements Callable<Object> {
    public final int kind;
    public final OrderCache cache;
    public final OrderId orderId;

    public CacheLookup(int kind, OrderCache cache, OrderId orderId) {
        this.kind = kind;
        this.cache = cache;
        this.orderId = orderId;
    }

    @Override
    public Object call() {
        synchronized (cache) {
            for (Object cached : cache.orders) {
                if (cached instanceof Order && orderId.equals(((Order) cached).reference().orderId)) {
                    return cached;
                }
            }
        }
        return null;
    }
}
