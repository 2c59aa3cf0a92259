package app.transactions;

import java.util.Map;

/**
 * The transactions the page lists: by the day they were made (the day's start in local time, in
 * milliseconds, newest first), each day's entries (app.api.WalletEntry) newest first; and whether
 * there are any.
 */
public final class TransactionsState {
    public final Map transactions;
    public final boolean hasTransactions;

    public TransactionsState(Map transactions, boolean hasTransactions) {
        this.transactions = transactions;
        this.hasTransactions = hasTransactions;
    }
}
