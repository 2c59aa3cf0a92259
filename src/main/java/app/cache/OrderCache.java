package app.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's past orders as last loaded. An updated order takes the place of the equal one.
 */
public final class OrderCache {
    public final List<Object> orders = new ArrayList<>();

    public synchronized void update(Object order) {
        int index = orders.indexOf(order);
        if (index >= 0) {
            orders.set(index, order);
        } else {
            orders.add(order);
        }
    }
}
