package app.store;

import app.data.Snapshot;

import java.util.LinkedHashMap;

/**
 * Items kept by key, in the order they were added. put gives a key's item a new snapshot (making
 * the item first) and reports the change to onChanged; release takes the snapshot back and drops
 * the item unless other items still share it. kind is the kind the store was built with; every
 * kind keeps its items this way.
 */
public abstract class KeyedStore {
    public final int kind;
    public final LinkedHashMap<Object, StoreItem> entries = new LinkedHashMap<>();

    protected KeyedStore(int kind) {
        this.kind = kind;
    }

    /** A new, empty item of the store's type. */
    public abstract StoreItem createItem();

    /** Told after an item's snapshot changed from previous to current (either may be null). */
    public abstract void onChanged(StoreItem item, Snapshot previous, Snapshot current);

    public StoreItem get(Object key) {
        return entries.get(key);
    }

    /** Makes and keeps a new item for the key, replacing any item it had. */
    public StoreItem create(Object key) {
        StoreItem item = createItem();
        item.key = key;
        entries.put(key, item);
        return item;
    }

    public StoreItem put(Object key, Snapshot value) {
        StoreItem item = entries.get(key);
        if (item == null) {
            item = create(key);
        }
        Snapshot previous = item.value;
        item.value = value;
        item.removable = false;
        onChanged(item, previous, value);
        return item;
    }

    /** Takes the key's snapshot back; a shared item stays until its last user lets go. */
    public void release(Object key) {
        StoreItem item = entries.get(key);
        if (item == null) {
            return;
        }
        Snapshot previous = item.value;
        item.value = null;
        if (item.refCount <= 0L) {
            entries.remove(key);
        } else {
            item.removable = true;
        }
        onChanged(item, previous, null);
    }

    /** Takes every key's snapshot back, as release does for each, in the order they were added. */
    public void clear() {
        for (Object key : new java.util.ArrayList<>(entries.keySet())) {
            release(key);
        }
    }

    public StoreIterator iterator() {
        return new StoreIterator(entries.values().iterator());
    }
}
