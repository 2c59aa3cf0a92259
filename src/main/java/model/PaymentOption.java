package model;

/** A way the customer chose to pay the order (the first one is the one the order is paid with). */
public final class PaymentOption {
    public PaymentType type;
}
