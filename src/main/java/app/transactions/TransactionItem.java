package app.transactions;

import app.model.MessageStyle;

/**
 * One row of the transactions list as shown: the icon name, the date and amount texts and the
 * style the amount is drawn in. A disabled row shows its date greyed out. transaction is what its
 * details page shows.
 */
public final class TransactionItem implements app.list.ListItemState {
    public final app.payments.Transaction transaction;
    public final String icon;
    public final String date;
    public final boolean enabled;
    public final String amount;
    public final MessageStyle amountStyle;

    public TransactionItem(app.payments.Transaction transaction, String icon, String date, boolean enabled, String amount, MessageStyle amountStyle) {
        this.transaction = transaction;
        this.icon = icon;
        this.date = date;
        this.enabled = enabled;
        this.amount = amount;
        this.amountStyle = amountStyle;
    }

    @Override
    public boolean isSameItem(app.list.ListItemState other) {
        return other instanceof TransactionItem && ((TransactionItem) other).transaction.record == transaction.record;
    }

    @Override
    public boolean hasSameContent(app.list.ListItemState other) {
        return isSameItem(other);
    }

    @Override
    public Object getViewType() {
        return transactions.TransactionsViewType.TRANSACTION;
    }
}
