package app.payment2;

import app.api.OrderStatus;
import api.PaymentState;

import model.PaymentInfo;

import session.SessionBase;

/**
 * paymentInfo is not set by the constructor and starts null.
 */
public final class PaymentSession extends SessionBase {
    public PaymentInfo paymentInfo;

    public PaymentSession(OrderStatus orderStatus, PaymentState paymentState) {
        super(orderStatus, paymentState);
    }
}
