package app.messaging;

import java.util.function.Supplier;

import app.orders.Order;

/**
 * A request for a chat page of an order; the chat presenter's launcher opens it. The trip screen
 * asks for kind 2, the chat with the order's customer.
 */
public final class ChatActions implements Supplier {

    public final ChatPresenter presenter;
    public final Order order;
    public final int kind;

    public ChatActions(ChatPresenter presenter, Order order, int kind) {
        this.presenter = presenter;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
