package model;

import app.model.Money;
import app.model.Destination;

/**
 * Tells the server that an order was paid: the order, how it was paid, and the amount still due
 * that the payment covers.
 */
public final class NotifyPaymentRequest {
    public Destination orderId;
    public PaymentType paymentType;
    public Money cost;
}
