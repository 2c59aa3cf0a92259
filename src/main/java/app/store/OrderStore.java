package app.store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The driver's orders: repository.cache.orders holds the ones known now (snapshot copies them),
 * changes() gives each order as it changes and linkedOrders() each new list of orders linked to
 * the current one.
 */
public final class OrderStore {
    public final Repository repository = new Repository();
    private final m70.h_2<Object> changes = new m70.h_2<>();
    private final m70.b_2<Object> linked = m70.b_2.E();

    public m60.m changes() {
        return changes;
    }

    public m60.m linkedOrders() {
        return linked;
    }

    /** Where the orders are kept. */
    public static final class Repository {
        public final Cache cache = new Cache();
    }

    /** The orders kept in memory. */
    public static final class Cache {
        public final Orders orders = new Orders();
    }

    /** The known orders by key. */
    public static final class Orders {
        public final java.util.LinkedHashMap<Object, Object> items = new java.util.LinkedHashMap<>();

        public List<Object> snapshot() {
            Collection<Object> values = items.values();
            return new ArrayList<>(values);
        }
    }
}
