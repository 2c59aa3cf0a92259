package handlers;

import app.order.OrderHandler;

/** The controller of an order, made for its handler (SwitchSupplier 16). */
public final class OrderController {
    public final OrderHandler handler;

    public OrderController(OrderHandler handler) {
        this.handler = handler;
    }
}
