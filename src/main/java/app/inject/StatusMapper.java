/*
 * Builds completables that change a StatusChangeCache. Kind 0 passes a StatusChange to CacheUpdate
 * action 5. Kind 1 passes a removed destination to action 4. Any other kind clears the changes map
 * when a reset value arrives. Like ListMapper, it wraps each action in an ActionCompletable.
 */
package app.inject;

import java.util.HashMap;

import callbacks.ValueMapper;
import changes.StatusChange;
import completables.ActionCompletable;
import app.model.Destination;
import app.payment3.Rx;
import app.rx.SharedInstance;
import stores.CacheUpdate;
import stores.StatusChangeCache;

public final class StatusMapper implements ValueMapper {

    // Selects which of the merged mapping callbacks runs.
    public final int kind;
    public final StatusChangeCache store;

    public StatusMapper(StatusChangeCache store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                StatusChange statusChange = (StatusChange) obj;
                StatusChangeCache store = this.store;
                store.getClass();
                // The same store is captured in each update, so all three kinds act on one cache.
                CacheUpdate update = new CacheUpdate(5, store, statusChange);
                return Rx.wrapCompletable(new ActionCompletable(update, 2));
            case 1:
                Destination flightId = (Destination) obj;
                StatusChangeCache store2 = this.store;
                store2.getClass();
                CacheUpdate update2 = new CacheUpdate(4, store2, flightId);
                return Rx.wrapCompletable(new ActionCompletable(update2, 2));
            default:
                SharedInstance e = (SharedInstance) obj;
                HashMap hashMap = this.store.changes;
                hashMap.getClass();
                // Only the changes map is emptied, and nothing is emitted afterwards, because
                // CleanupTask kind 22 just clears the map.
                CleanupTask task = new CleanupTask(hashMap, 22);
                return Rx.wrapCompletable(new ActionCompletable(task, 2));
        }
    }

}
