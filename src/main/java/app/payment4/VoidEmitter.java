/*
 * Consumer that feeds TransactionsSource's subject. Mode 0 wraps a received TransactionList in
 * Optional.of; any other mode ignores its input and sends Optional.empty, which TransactionsSource
 * uses for resets.
 */
package app.payment4;

import app.api.TransactionList;
import app.rx.SharedInstance;

import java.util.Optional;

public final class VoidEmitter implements p60.f_2 {
    public final TransactionsSource transactions;
    public final int mode;

    public VoidEmitter(TransactionsSource transactionsSource, int mode) {
        this.mode = mode;
        this.transactions = transactionsSource;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // A null list throws NullPointerException from Optional.of.
                this.transactions.subject.onNext(Optional.of((TransactionList) obj));
                return;
            default:
                SharedInstance sharedInstance = (SharedInstance) obj;
                this.transactions.subject.onNext(Optional.empty());
                return;
        }
    }
}
