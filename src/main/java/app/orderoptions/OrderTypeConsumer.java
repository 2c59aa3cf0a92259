/*
 * Tags analytics events with how an order is timed. Given an EventParams tracker, accept puts
 * "Order_Type" as "preorder" when the held order's isPreorder() is true and "asap" otherwise. The
 * order and index are fixed at construction, and index only selects which switch branch writes the
 * value.
 */
package app.orderoptions;

import order.OrderState;

import app.analytics.EventParams;

import java.util.function.Consumer;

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
        // An argument that is not EventParams throws ClassCastException before anything is tracked.
        EventParams tracker = (EventParams) o;

        // every variant reports the same order type
        switch (index) {
            case 0:
                tracker.put("Order_Type", order.isPreorder() ? "preorder" : "asap");
                break;
            case 1:
                tracker.put("Order_Type", order.isPreorder() ? "preorder" : "asap");
                break;
            default:
                tracker.put("Order_Type", order.isPreorder() ? "preorder" : "asap");
                break;
        }
    }
}
