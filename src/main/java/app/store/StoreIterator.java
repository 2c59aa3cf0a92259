/*
 * Wraps a store's item iterator and caches whether another item follows: hasMore is set at
 * construction and again after each next, so hasNext only reads that flag.
 */
package app.store;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the items of a KeyedStore; hasMore tells whether next has another one.
 */
public final class StoreIterator implements Iterator<StoreItem> {
    public final Iterator<StoreItem> items;
    public boolean hasMore;

    public StoreIterator(Iterator<StoreItem> items) {
        this.items = items;
        this.hasMore = items.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public StoreItem next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        StoreItem item = items.next();
        // Set here so that after the last item hasMore is false, and the next call throws.
        hasMore = items.hasNext();
        return item;
    }
}
