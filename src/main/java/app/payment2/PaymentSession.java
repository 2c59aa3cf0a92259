package app.payment2;

import app.api.OrderStatus;
import api.PaymentState;

import model.PaymentInfo;

import app.model.Money;

import session.SessionBase;

/**
 * paymentInfo is not set by the constructor and starts null.
 */
public final class PaymentSession extends SessionBase {
    public PaymentInfo paymentInfo;
    /** The fee the payment needs first, kept while the driver is asked to confirm it. */
    public Money fee;

    public PaymentSession(OrderStatus orderStatus, PaymentState paymentState) {
        super(orderStatus, paymentState);
    }
}
