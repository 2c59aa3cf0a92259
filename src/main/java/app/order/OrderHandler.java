package app.order;

import handlers.OrderController;

/** The handler of an order's screen; it keeps the order controller made for it (SwitchSupplier 16). */
public class OrderHandler {
    /** The controller made last, null before the first. */
    public OrderController controller;
}
