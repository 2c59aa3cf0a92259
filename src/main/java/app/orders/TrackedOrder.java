package app.orders;

import app.api.OrderStatus;

/**
 * An order whose status is followed by id (finished orders are handed over).
 */
public interface TrackedOrder {

    Order.Ref details();

    OrderStatus status();
}
