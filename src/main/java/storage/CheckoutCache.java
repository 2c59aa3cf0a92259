package storage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored checkout cache the app's state container keeps (in a holders.Box): its store's state
 * holds the cart entries by key, and entryChanges tells the entries again whenever they change.
 */
public final class CheckoutCache {
    public final Store store = new Store();

    /** The store of the cache; state is what it holds now. */
    public static final class Store {
        public final State state = new State();
    }

    /** The cached cart entries by key, and the stream of all entries after each change. */
    public static final class State {
        public final Map<Object, Object> entries = new LinkedHashMap<>();
        public final m70.h_2<Object> entryChanges = new m70.h_2<>();
    }
}
