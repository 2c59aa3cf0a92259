package app.api;

/** One payment of an order's receipt: how it was paid. */
public final class PaymentItem {
    public PaymentMethod method;
}
