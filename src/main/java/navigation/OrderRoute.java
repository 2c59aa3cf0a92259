package navigation;

import java.util.function.Supplier;

import app.factory.ScreenContext;
import app.orders.Order;

/**
 * A request for a screen of an order; the screen context's launcher opens it. The order details
 * screen asks for kind 1, the in-app chat with the order's customer.
 */
public final class OrderRoute implements Supplier {

    public final ScreenContext screenContext;
    public final Order order;
    public final int kind;

    public OrderRoute(ScreenContext screenContext, Order order, int kind) {
        this.screenContext = screenContext;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
