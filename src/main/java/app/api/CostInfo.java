package app.api;

import java.util.List;

import app.model.Money;

/**
 * What an order costs and how far it went: the trip cost (the cost the total is built on), the
 * base and fixed costs, the driver's extra, the bonus, the additional cost, the discount and the
 * total, with the trip's distance and duration. The server sends it with the order's details; the
 * payment screen builds one when the order has none and keeps the costs the driver enters in it.
 */
public final class CostInfo {
    public Money tripCost;
    public Money baseCost;
    public Money extraCost;
    public Money fixedCost;
    public Money bonusCost;
    public Money additionalCost;
    public Money total;
    public Money discount;
    /** The discount as the order's details show it once the order is paid. */
    public Money discountAmount;
    /** Metres and seconds of the trip, or null. */
    public Long distance;
    public Long duration;
    /** The costs proposed to the driver, or null. */
    public List<Money> proposals;

    /** The trip cost, under the name the payment screen reads it by. */
    public Money getCost() {
        return tripCost;
    }

    /** The driver's extra, under the name the payment screen reads it by. */
    public Money getExtra() {
        return extraCost;
    }

    /** The bonus, under the name the payment screen reads it by. */
    public Money getBonus() {
        return bonusCost;
    }
}
