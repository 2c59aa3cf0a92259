package fees;

import app.model.Money;

/**
 * The fee the driver pays for cancelling an order, and whether it is charged.
 */
public final class FeeInfo {
    public final Money amount;
    public final boolean charged;

    public FeeInfo(Money amount, boolean charged) {
        this.amount = amount;
        this.charged = charged;
    }
}
