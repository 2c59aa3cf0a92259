package app.orderoptions;

import order.OrderState;

import tracking.Tracker;

import java.util.function.Consumer;

/**
 * Raw Consumer that reports whether the order is a preorder or asap, under the key "Order_Type";
 * index picks the branch.
 */
public final class OrderTypeConsumer implements Consumer
{
    public final int index;
    public final OrderState order;

    public OrderTypeConsumer( OrderState order, int index )
    {
        this.index = index;
        this.order = order;
    }

    @Override
    public final void accept( Object o )
    {
        // An argument that is not a Tracker throws ClassCastException before anything is tracked.
        Tracker tracker = (Tracker) o;

        // every variant reports the same order type
        switch (index) {
            case 0:
                tracker.track("Order_Type", order.isPreorder() ? "preorder" : "asap");
                break;
            case 1:
                tracker.track("Order_Type", order.isPreorder() ? "preorder" : "asap");
                break;
            default:
                tracker.track("Order_Type", order.isPreorder() ? "preorder" : "asap");
                break;
        }
    }
}
