package finance;

import app.model.Money;

/**
 * The driver's balance on an account: the amount and whether it is below the allowed minimum.
 */
public final class Balance {
    public final Money amount;
    public final boolean low;

    public Balance(Money amount, boolean low) {
        this.amount = amount;
        this.low = low;
    }
}
