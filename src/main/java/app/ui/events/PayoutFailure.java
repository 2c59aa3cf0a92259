package app.ui.events;

import app.api.PayoutError;
import app.model.Money;

/**
 * Why a payout was refused, with the balance and the minimum payout when the server sent them
 * (either may be null).
 */
public final class PayoutFailure {
    public final PayoutError error;
    public final Money balance;
    public final Money minimum;

    public PayoutFailure(PayoutError error, Money balance, Money minimum) {
        this.error = error;
        this.balance = balance;
        this.minimum = minimum;
    }
}
