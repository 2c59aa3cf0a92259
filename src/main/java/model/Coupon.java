package model;

import app.model.Money;

/** The customer's coupon on an order: a fixed amount off, or a percent of the cost. */
public final class Coupon {
    public Money amount;
    public Integer percent;
}
