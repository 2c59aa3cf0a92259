package app.pricing;

import orders.Destination;
import orders.OrderScreen;

/**
 * Holds a Destination and an OrderScreen in final fields, exactly as passed in.
 */
public final class SessionPair {
    public final Destination session;
    public final OrderScreen details;

    public SessionPair(Destination session, OrderScreen details) {
        this.session = session;
        this.details = details;
    }
}
