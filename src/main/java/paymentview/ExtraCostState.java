package paymentview;

import app.model.Money;

/**
 * The extra cost the payment screen shows: kind 1 no cost info yet, 2 cost info without an
 * extra, 3 the extra amount (amount is set only then).
 */
public final class ExtraCostState {
    public final int kind;
    public final Money amount;

    public ExtraCostState(int kind, Money amount) {
        this.kind = kind;
        this.amount = amount;
    }
}
