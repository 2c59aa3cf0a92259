package app.flow;

import java.util.function.Supplier;

import app.orders.Order;

/**
 * A request to pay for an order in the payment flow (kind 7: the payment screen of a finished
 * trip); the launcher opens it.
 */
public final class PaymentFlowStep implements Supplier {

    public final PaymentFlow flow;
    public final Order order;
    public final int kind;

    public PaymentFlowStep(PaymentFlow flow, Order order, int kind) {
        this.flow = flow;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
