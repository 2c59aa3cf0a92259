package app.transactions;

/** What the transactions page's presenter (TransactionsScreen) tells its page. */
public enum TransactionEvent {
    /** The transactions to list (a TransactionsState). */
    SHOW_TRANSACTIONS,
    /** Whether the page shows its progress (a Boolean). */
    SHOW_PROGRESS,
    /** The filters the list may be narrowed by (FilterItems, the one in force selected). */
    SET_FILTERS
}
