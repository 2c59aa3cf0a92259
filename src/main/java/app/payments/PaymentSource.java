package app.payments;

import app.wallet.Account;
import app.model.Destination;

/**
 * An account a charge can be paid from: its name, its two charge amounts and the record of its
 * current amount.
 */
public class PaymentSource {

    public final Account account;
    public final String name;
    public final Destination primaryAmount;
    public final Destination secondaryAmount;
    public final Destination amount;

    public PaymentSource(Account account, String name, Destination primaryAmount, Destination secondaryAmount, Destination amount) {
        this.account = account;
        this.name = name;
        this.primaryAmount = primaryAmount;
        this.secondaryAmount = secondaryAmount;
        this.amount = amount;
    }
}
