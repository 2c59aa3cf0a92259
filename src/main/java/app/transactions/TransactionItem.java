package app.transactions;

import app.model.MessageStyle;

/**
 * One row of the transactions list as shown: the icon name, the date and amount texts and the
 * style the amount is drawn in. A disabled row shows its date greyed out.
 */
public final class TransactionItem {
    public final String icon;
    public final String date;
    public final boolean enabled;
    public final String amount;
    public final MessageStyle amountStyle;

    public TransactionItem(String icon, String date, boolean enabled, String amount, MessageStyle amountStyle) {
        this.icon = icon;
        this.date = date;
        this.enabled = enabled;
        this.amount = amount;
        this.amountStyle = amountStyle;
    }
}
