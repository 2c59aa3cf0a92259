package stores;

import app.api.OrderResponse;
import app.model.Destination;
import callbacks.Task;
import statuses.OrderStatus;

/**
 * One change of a cache, run as a completable action; kind picks it: 1 stores an order status
 * (StatusCache), 2 drops the status of a removed order (StatusCache), 3 stores an order response
 * (ResponseCache).
 */
public final class CacheUpdate implements Task {
    public final int kind;
    public final Object cache;
    public final Object value;

    public CacheUpdate(int kind, Object cache, Object value) {
        this.kind = kind;
        this.cache = cache;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 1: {
                StatusCache statusCache = (StatusCache) cache;
                OrderStatus status = (OrderStatus) value;
                statusCache.statuses.put(status.destination, status);
                statusCache.updates.onNext(status);
                return;
            }
            case 2:
                ((StatusCache) cache).statuses.remove((Destination) value);
                return;
            case 3: {
                ResponseCache responseCache = (ResponseCache) cache;
                OrderResponse response = (OrderResponse) value;
                // A response without a payload is kept under the null key.
                Object key = response.payload != null ? response.payload.getId() : null;
                responseCache.responses.put(key, response);
                // values() is a live view, so subscribers always read the current responses.
                responseCache.updates.onNext(responseCache.responses.values());
                return;
            }
            default:
                throw new IllegalStateException("Unknown cache update kind " + kind);
        }
    }
}
