/*
 * Runs one update of an EventCache for a destination and then publishes the whole entriesByKey map
 * on eventSubject. The constructor's argument order sets the mode: (cache, source, items) gives
 * mode 0, which adds items, and (cache, items, source) gives mode 1, which swaps the active item
 * set under the ANY key using two CacheEntryConsumer passes.
 */
package app.cache;

import app.booking.FilterPredicate;
import app.connection.MappingFunction;
import app.dispatch11.ComponentHolder;
import app.feed.FeedItem;
import app.feed.FeedType;
import app.money.ParcelUtils;
import app.model.Destination;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import p60.a_2;

public final class CacheRefreshTask implements a_2 {
    public final int mode;
    public final EventCache cache;
    public final Destination source;
    public final List items;

    public CacheRefreshTask(EventCache cache, List items, Destination source) {
        this.mode = 1;
        this.cache = cache;
        this.items = items;
        this.source = source;
    }

    public CacheRefreshTask(EventCache cache, Destination source, List items) {
        this.mode = 0;
        this.cache = cache;
        this.source = source;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Adds every item under the ANY key and under its own type's key.
                this.cache.getClass();
                // Keys for this destination come from the holder's EnumMap; computeIfAbsent builds
                // a FeedType's key only on first request, so items of a repeated type share one
                // CacheKey.
                ComponentHolder holder = new ComponentHolder(this.source);
                Map entries = (EnumMap) holder.first;
                for (Object obj : items) {
                    FeedItem item = (FeedItem) obj;
                    long time = ParcelUtils.normalizeTime(item.time);
                    MappingFunction mapping = new MappingFunction(holder, 13);
                    cache.insert(item, (CacheKey) entries.computeIfAbsent(FeedType.ANY, mapping), time);
                    // An item whose type is ANY gets the same key from both lookups and is
                    // therefore inserted twice into the same bucket.
                    cache.insert(item, (CacheKey) entries.computeIfAbsent(item.type, new MappingFunction(holder, 13)), time);
                }
                // Published once after the whole batch, not once per item.
                cache.eventSubject.onNext(cache.entriesByKey);
                return;
            }
            default: {
                // Replaces the active set: removes entries no longer present, inserts new ones.
                EventCache eventCache = cache;
                eventCache.getClass();
                // Equal items collapse to one here before either pass runs.
                HashSet set = new HashSet(items);
                FeedType kind = FeedType.ANY;
                Destination destination = source;
                CacheKey key = new CacheKey(destination, kind);
                // Items from the previous activeKeys that pass the filter built on the new set are
                // removed from the ANY key's buckets; keys for individual item types are not
                // touched in this mode.
                eventCache.activeKeys.stream().filter(new FilterPredicate(set, 5)).forEach(new CacheEntryConsumer(eventCache, key, 0));
                set.stream().filter(new FilterPredicate(eventCache, 6)).forEach(new CacheEntryConsumer(eventCache, key, 1));
                // Assigned only after both passes, so both of them still see the previous set in
                // activeKeys.
                eventCache.activeKeys = set;
                eventCache.eventSubject.onNext(eventCache.entriesByKey);
                return;
            }
        }
    }
}
