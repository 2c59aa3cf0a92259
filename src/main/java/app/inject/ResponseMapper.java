/*
 * Maps values into completables that act on a ResponseCache. Kind 0 passes an OrderResponse to
 * CacheUpdate action 3. Any other kind treats its value only as a reset signal. StreamSubscriber
 * uses kind 0 for responses and kind 1 for resets.
 */
package app.inject;

import app.api.OrderResponse;
import callbacks.ValueMapper;
import app.payment3.Rx;
import app.rx.SharedInstance;
import stores.CacheUpdate;
import stores.ResponseCache;

public final class ResponseMapper implements ValueMapper {

    // Selects which of the merged mapping callbacks runs.
    public final int kind;
    public final ResponseCache store;

    public ResponseMapper(ResponseCache cache, int kind) {
        this.kind = kind;
        this.store = cache;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                OrderResponse response = (OrderResponse) obj;
                ResponseCache store = this.store;
                store.getClass();
                CacheUpdate update = new CacheUpdate(3, store, response);
                return Rx.wrapCompletable(new v60.f_2(update, 2));
            default:
                SharedInstance e = (SharedInstance) obj;
                ResponseCache store2 = this.store;
                store2.getClass();
                // CleanupTask kind 27 empties responses and emits the empty values on updates.
                CleanupTask task = new CleanupTask(store2, 27);
                return Rx.wrapCompletable(new v60.f_2(task, 2));
        }
    }

}
