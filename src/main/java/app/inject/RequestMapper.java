/*
 * Builds completables that change a StatusCache. Kind 0 passes an incoming OrderStatus to
 * CacheUpdate action 1. Kind 1 passes a removed destination to action 2. Any other kind clears the
 * statuses map when a reset value arrives. OrderStatusStore wires these three kinds to its
 * streams.
 */
package app.inject;

import java.util.HashMap;

import callbacks.ValueMapper;
import app.model.Destination;
import app.payment3.Rx;
import app.rx.SharedInstance;
import statuses.OrderStatus;
import stores.CacheUpdate;
import stores.StatusCache;

public final class RequestMapper implements ValueMapper {

    // Selects which of the merged mapping callbacks runs.
    public final int kind;
    public final StatusCache cache;

    public RequestMapper(StatusCache cache, int kind) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                OrderStatus orderStatus = (OrderStatus) obj;
                StatusCache cache = this.cache;
                cache.getClass();
                CacheUpdate update = new CacheUpdate(1, cache, orderStatus);
                return Rx.wrapCompletable(new v60.f_2(update, 2));
            case 1:
                Destination flightId = (Destination) obj;
                StatusCache cache2 = this.cache;
                cache2.getClass();
                CacheUpdate update2 = new CacheUpdate(2, cache2, flightId);
                return Rx.wrapCompletable(new v60.f_2(update2, 2));
            default:
                SharedInstance e = (SharedInstance) obj;
                HashMap hashMap = this.cache.statuses;
                hashMap.getClass();
                // Only the statuses map is emptied, through CleanupTask kind 22, and the reset
                // value itself is unused.
                CleanupTask task = new CleanupTask(hashMap, 22);
                return Rx.wrapCompletable(new v60.f_2(task, 2));
        }
    }

}
