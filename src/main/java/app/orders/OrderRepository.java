package app.orders;

import app.orderstate.OrderStateProvider;

/**
 * Keeps the driver's orders: the current group, refreshed from the server on demand.
 */
public interface OrderRepository extends OrderStateProvider {

    OrderGroup current();

    /** Loads the orders again from the server. */
    void refresh();
}
