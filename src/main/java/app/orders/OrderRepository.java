package app.orders;

import app.orderstate.OrderStateProvider;

import jobs.JobType;

/**
 * Keeps the driver's orders: the kind of jobs the list shows now (current), refreshed from the
 * server on demand.
 */
public interface OrderRepository extends OrderStateProvider {

    JobType current();

    /** Loads the orders again from the server. */
    void refresh();
}
