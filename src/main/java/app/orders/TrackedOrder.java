package app.orders;

import app.api.OrderStatus;

/**
 * An order whose status is followed by id (finished orders are handed over).
 */
public interface TrackedOrder {

    Order.Ref details();

    OrderStatus status();

    /** True once the order's details have come, so it can be handed over. */
    boolean isReady();

    /** What is to be done with the order once it is ready, or null. */
    Object getPendingAction();

    void setPendingAction(Object action);
}
