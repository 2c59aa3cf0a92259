package trip;

import app.model.Money;

/**
 * The fee the driver is charged for cancelling an order, which the driver confirms before the
 * cancellation is sent.
 */
public final class CancellationFee {
    public final Money amount;

    public CancellationFee(Money amount) {
        this.amount = amount;
    }
}
