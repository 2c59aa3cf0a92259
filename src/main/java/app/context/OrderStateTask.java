package app.context;

import app.factory.ScreenContext;
import app.orders.Order;

import java.util.function.Supplier;

/**
 * A request to open the screen for an order's new state (kind 3: the order has changed state and
 * the presenter moves on); the screen launcher reads the order from it.
 */
public final class OrderStateTask implements Supplier {
    public final ScreenContext context;
    public final Order order;
    public final int kind;

    public OrderStateTask(ScreenContext context, Order order, int kind) {
        this.context = context;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this;
    }
}
