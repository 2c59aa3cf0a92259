/*
 * Applies one bucket change to an EventCache under a fixed CacheKey, picked by mode: mode 0 takes
 * each FeedItem out of the list filed under its normalized time, and any other mode files it
 * through EventCache.insert, which also updates the newest-item tracking. CacheRefreshTask's
 * replace pass creates one of each mode for the ANY key.
 */
package app.cache;

import app.feed.FeedItem;
import app.money.ParcelUtils;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Consumer;

public final class CacheEntryConsumer implements Consumer {
    public final int mode;
    public final EventCache cache;
    public final CacheKey key;

    public CacheEntryConsumer(EventCache cache, CacheKey key, int mode) {
        this.mode = mode;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        FeedItem entry = (FeedItem) obj;
        switch (mode) {
            case 0: {
                // Removes the entry from its time bucket.
                this.cache.getClass();
                // The bucket is found with the same normalizeTime value that insertion uses, so a
                // removal reaches the list the entry went into.
                Long time = ParcelUtils.normalizeTime(entry.time);
                TreeMap treeMap = (TreeMap) cache.entriesByKey.get(key);
                // A missing key map or time bucket makes this a no-op, and List.remove drops only
                // the first element equal to the entry.
                if (treeMap != null) {
                    List list = (List) treeMap.get(time);
                    if (list != null) {
                        list.remove(entry);
                    }
                }
                return;
            }
            default: {
                this.cache.getClass();
                Long time = ParcelUtils.normalizeTime(entry.time);
                cache.insert(entry, key, time);
                return;
            }
        }
    }
}
