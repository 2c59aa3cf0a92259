package app.command;

import app.model.Money;

/**
 * What the top-up screen shows about a payment: the wallet balance, the amount (null when not
 * known), the state of the card and the payment method.
 */
public final class PaymentInfoState {
    public final Object balance;
    public final Money amount;
    public final Object cardState;
    public final Object method;

    public PaymentInfoState(Object balance, Money amount, Object cardState, Object method) {
        this.balance = balance;
        this.amount = amount;
        this.cardState = cardState;
        this.method = method;
    }
}
