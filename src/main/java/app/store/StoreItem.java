package app.store;

import app.data.Snapshot;

/**
 * One item of a KeyedStore: its key and the snapshot it holds now (null once released). refCount
 * counts the items that share it; removable is set when it was released while still shared, so it
 * goes once the last one lets go.
 */
public abstract class StoreItem {
    public Object key;
    public Snapshot value;
    public long refCount;
    public boolean removable;
}
