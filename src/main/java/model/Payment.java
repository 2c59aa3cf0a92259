package model;

import app.model.Money;

/** One payment of an order: how it was made, the amount, and where it stands. */
public final class Payment {
    public PaymentType type;
    public Money amount;
    public PaymentStatus status;
}
