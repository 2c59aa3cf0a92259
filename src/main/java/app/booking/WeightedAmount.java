/*
 * Holds a Money amount and a percent, both fixed at construction.
 */
package app.booking;

import app.model.Money;

public final class WeightedAmount {
    public final Money amount;
    public final double percent;

    public WeightedAmount(Money money, double d) {
        this.amount = money;
        this.percent = d;
    }
}
