package app.payments;

import protocol.Message;

/**
 * One wallet transaction, as the transaction list gives it to its details screen: the server's
 * record of it.
 */
public final class Transaction {

    public final Message record;

    public Transaction(Message record) {
        this.record = record;
    }
}
