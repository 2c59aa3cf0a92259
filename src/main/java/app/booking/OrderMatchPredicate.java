package app.booking;

import java.util.Objects;
import java.util.function.Predicate;

import app.model.Destination;
import app.orders.Order;

/**
 * Tests orders against one order; kind 9 matches an order going to the same route destination
 * (two missing destinations match too).
 */
public final class OrderMatchPredicate implements Predicate<Object> {
    public final Order order;
    public final int kind;

    public OrderMatchPredicate(Order order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        if (kind != 9) {
            throw new IllegalStateException("Unknown order match " + kind);
        }
        Destination destination = ((Order) item).getRoute().destination;
        return Objects.equals(destination, order.getRoute().destination);
    }
}
