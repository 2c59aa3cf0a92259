package api;

import app.model.Destination;
import app.payments.PaymentSource;
import app.wallet.Account;

/**
 * An order's chat message as the server pushes it. OrderSubscriber turns each one into a chat
 * message (ChargeSource) tagged with the current order and hands it to the chat state.
 */
public final class OrderEvent extends PaymentSource {

    public OrderEvent(Account account, String name, Destination primaryAmount, Destination secondaryAmount, Destination amount) {
        super(account, name, primaryAmount, secondaryAmount, amount);
    }
}
