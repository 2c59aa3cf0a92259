package session;

import app.api.OrderStatus;
import app.model.Destination;

import m60.t_2;

/**
 * The session an order's status is loaded through (OrderLoader's direct load). The subscriptions of
 * its loads are kept in disposables; one is deleted from there once its load is done.
 */
public abstract class OrderSession {
    public final n60.b_2 disposables = new n60.b_2(0);

    /**
     * Loads the status of the order for dispatcher, given the current filter state and the request's
     * (from, to) pair (a pairs.ValuePair); target (a model.OrderTarget) is null when there is no order.
     */
    public abstract t_2 load(Destination dispatcher, OrderStatus filter, Object request, Object target);
}
