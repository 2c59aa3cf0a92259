package app.payments;

import app.wallet.Account;
import app.model.Destination;

/**
 * A chat message as the server sends it (see api.OrderEvent): its server id, its text, the chat
 * it belongs to, the other side of the chat and who wrote it.
 */
public class PaymentSource {

    public Account account;
    public String name;
    public Destination primaryAmount;
    public Destination secondaryAmount;
    public Destination amount;
}
