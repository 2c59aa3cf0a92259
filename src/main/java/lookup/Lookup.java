package lookup;

import java.util.Map;
import java.util.concurrent.Callable;

import app.state2.SortedStore;

/**
 * A look-up in a store, made when it is called; kind 8 (a deep link's page) gives the notification
 * the store keeps under the destination, or null when it keeps none.
 */
public final class Lookup implements Callable<Object> {
    public final int kind;
    public final SortedStore store;
    public final Object key;

    public Lookup(int kind, SortedStore store, Object key) {
        this.kind = kind;
        this.store = store;
        this.key = key;
    }

    @Override
    public Object call() {
        // The store keeps its notifications by destination beside the ordered set.
        return ((Map) store.store.secondary).get(key);
    }
}
