/*
 * Keeps the payout map of a PayoutStore in step with incoming values, choosing the handling by the
 * action code given at construction. Code 1 stores a transaction under its id. Code 0 and every
 * other code remove the entry for a given id. notifyChanged follows every put, but follows a
 * remove only when an entry was there.
 */
package app.order3;

import model.Transaction;
import model.TransactionType;
import payouts.PayoutStore;

import java.util.HashMap;

public final class PayoutStoreUpdater implements p60.f_2 {
    public final int action;
    public final PayoutStore store;

    public PayoutStoreUpdater(PayoutStore store, int action) {
        this.action = action;
        this.store = store;
    }

    @Override
    public final void accept(Object o) {
        switch (action) {
            case 0:
                {
                    String id = (String) o;
                    PayoutStore store = this.store;
                    // HashMap.remove returns the old value or null, so an id that is not in the
                    // map causes no notification.
                    if (((HashMap) store.payouts).remove(id) != null) {
                        store.notifyChanged();
                    }
                    return;
                }
            case 1:
                {
                    Transaction transaction = (Transaction) o;
                    PayoutStore store = this.store;
                    // Only payout transactions are kept in the store
                    if (transaction.type == TransactionType.PAYOUT) {
                        ((HashMap) store.payouts).put(transaction.id, transaction);
                        store.notifyChanged();
                    }
                    return;
                }
            default:
                {
                    String id = (String) o;
                    PayoutStore store = this.store;
                    if (((HashMap) store.payouts).remove(id) != null) {
                        store.notifyChanged();
                    }
                    return;
                }
        }
    }
}
