package session;

import api.PaymentState;

import app.api.OrderStatus;

/**
 * Base of a trip's session: the order status and the payment state it was opened with.
 */
public abstract class SessionBase {
    public final OrderStatus orderStatus;
    public final PaymentState paymentState;

    public SessionBase(OrderStatus orderStatus, PaymentState paymentState) {
        this.orderStatus = orderStatus;
        this.paymentState = paymentState;
    }
}
