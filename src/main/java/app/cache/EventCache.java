/*
 * Keeps feed items per CacheKey in time-ordered buckets and tracks the newest item seen. insert is
 * called by both CacheRefreshTask and CacheEntryConsumer; the two subjects carry the bucket map
 * and the newest item's origin id to subscribers.
 */
package app.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.TreeMap;

import app.connection.MappingFunction;
import app.feed.FeedItem;
import scheme.ValueExtractor;

import m70.h_2;

public final class EventCache {

    public final HashMap entriesByKey = new HashMap();
    public final h_2 eventSubject = new h_2();
    public final h_2 latestSubject = new h_2();
    public FeedItem latest;
    public HashSet activeKeys = new HashSet();

    // Tracks the newest entry and files the entry under its key and time bucket.
    public final void insert(FeedItem entry, CacheKey key, Long time) {
        FeedItem current = latest;
        // Strict comparison: an item with the same time as the current newest neither replaces it
        // nor publishes again.
        if (current == null || current.time < entry.time) {
            latest = entry;
            Optional optional = Optional.of(entry.origin.id);
            latestSubject.onNext(optional);
        }
        ValueExtractor extractor = new ValueExtractor(1);
        MappingFunction mapping = new MappingFunction(this, 12);
        // Each key's map is a TreeMap, so its time buckets iterate in ascending time order.
        TreeMap treeMap = (TreeMap) entriesByKey.computeIfAbsent(key, extractor);
        List items = (List) treeMap.computeIfAbsent(time, mapping);
        items.add(entry);
    }
}
