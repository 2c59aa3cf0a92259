/*
 * Turns each incoming value into a completable that updates an EventCache. Kinds 0 and 1 take an
 * entry holding a destination and its notification list and build a CacheRefreshTask. They differ
 * only in argument order, which selects a different task constructor. Any other kind ignores the
 * reset value it receives and clears entriesByKey.
 */
package app.inject;

import java.util.HashMap;
import java.util.List;

import callbacks.ValueMapper;
import completables.ActionCompletable;
import app.cache.CacheRefreshTask;
import app.cache.EventCache;
import app.model.Destination;
import app.payment3.Rx;
import app.rx.SharedInstance;
import tuples.Entry;

public final class ListMapper implements ValueMapper {

    // Selects which of the merged mapping callbacks runs.
    public final int kind;
    public final EventCache index;

    public ListMapper(EventCache index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Entry entry = (Entry) obj;
                Destination destination = (Destination) entry.key;
                List notifications = (List) entry.values;
                EventCache index = this.index;
                index.getClass();
                // Kind 0 passes the destination before the notifications.
                CacheRefreshTask task = new CacheRefreshTask(index, destination, notifications);
                return Rx.wrapCompletable(new ActionCompletable(task, 2));
            case 1:
                Entry entry2 = (Entry) obj;
                Destination destination2 = (Destination) entry2.key;
                List notifications2 = (List) entry2.values;
                EventCache index2 = this.index;
                index2.getClass();
                // Notifications come before the destination here, which selects the other
                // CacheRefreshTask constructor.
                CacheRefreshTask task2 = new CacheRefreshTask(index2, notifications2, destination2);
                return Rx.wrapCompletable(new ActionCompletable(task2, 2));
            default:
                SharedInstance sharedInstance = (SharedInstance) obj;
                HashMap hashMap = this.index.entriesByKey;
                hashMap.getClass();
                // CleanupTask kind 22 only clears the given Map, so just entriesByKey is emptied
                // and nothing is emitted.
                CleanupTask cleanup = new CleanupTask(hashMap, 22);
                return Rx.wrapCompletable(new ActionCompletable(cleanup, 2));
        }
    }

}
