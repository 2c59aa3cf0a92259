package api;

import app.model.Money;

/** One charge of an order's fare: its kind and what it comes to. */
public final class Charge {
    public ChargeType type;
    public Money amount;
}
