/*
 * Walks an ExpiringCache's expiry index in order and yields each key paired with its current
 * value. The constructor builds a MultimapValueIterator over the cache's index. next records the
 * key it returned and allows one removal. remove then deletes that key from the index and from
 * both of the cache's maps.
 */
package app.cache2;

import iterators.MultimapValueIterator;

import java.util.Iterator;

import multimaps.SortedListMultimap;

public final class CacheIterator implements Iterator {
    public final ExpiringCache cache;
    public final MultimapValueIterator keys;
    /**
     * Set by next and cleared by remove, so remove works at most once per next call.
     */
    public boolean canRemove;
    public Object lastKey;

    public CacheIterator(ExpiringCache cache) {
        this.cache = cache;
        SortedListMultimap index = cache.index;
        this.keys = new MultimapValueIterator(index);
    }

    public final boolean hasNext() {
        return keys.hasNext();
    }

    public final Object next() {
        this.canRemove = true;
        Object key = keys.next();
        this.lastKey = key;
        // The value is read when next runs, so it is whatever values holds for the key at that
        // moment.
        Object value = cache.values.get(key);
        return new collections.KeyValuePair(key, value);
    }

    public final void remove() {
        if (canRemove) {
            // The key leaves the index while its expiry is still in expiries, which the index's
            // comparator reads. This is the same order removeExpired uses.
            this.keys.remove();
            ExpiringCache cache = this.cache;
            cache.values.remove(lastKey);
            cache.expiries.remove(lastKey);
            this.canRemove = false;
            this.lastKey = null;
            return;
        }
        // Reached if remove is called before any next, or a second time after one next.
        throw new IllegalStateException("remove() can only be called once per call to next().");
    }
}
