/*
 * Turns one order into a history row. It keeps the order's key, time, amount, balance and point
 * count, and picks a status label and style from the fare, status and unpaid amount. isSameItem
 * matches rows by key, while hasSameContent compares the shown fields, so a list update can tell a
 * kept row with changed contents from a different row.
 */
package app.driver.history;

import ay.Order;

import app.api.OrderStatus;

import app.text.TextResources;

import app.booking.BookingStatuses;

import app.format.AmountFormatter;

import app.list.ListItemState;

import app.model.MessageStyle;

import app.model.Destination;
import app.model.Money;

import app.money.Equality;

import java.util.Objects;

public final class TransactionItem implements ListItemState {

    /**
     * Only isSameItem uses this field; hasSameContent ignores it.
     */
    public final Destination transactionKey;
    public final Long timestamp;
    public final String label;
    public final MessageStyle status;
    public final Money amount;
    public final Money balance;
    public final int index;

    public TransactionItem(Order order, TextResources textResources, AmountFormatter amountFormatter) {
        this.transactionKey = order.getInfo().key;
        this.timestamp = order.getTimestamp();

        // The label is chosen in this order: a fare wins over everything, then cancelled states,
        // then FINISHED_UNPAID, then any nonzero unpaid amount. If none applies, there is no
        // label.
        Money fare = order.getFare();
        OrderStatus finishedUnpaid = OrderStatus.FINISHED_UNPAID;
        String formattedString;

        if (fare != null) {
            // The fare is shown negated: a fare of 2500 formats as −2500 in the same currency.
            // fare.amount must not be null here, or the unboxing throws.
            Money negatedMoney = new Money(Long.valueOf(-fare.amount.longValue()), fare.currency);
            formattedString = amountFormatter.format(negatedMoney);
        } else {
            OrderStatus status = order.getStatus();
            Money unpaid = order.getUnpaid();
            
            if (BookingStatuses.CANCELLED_STATES.contains(status)) {
                // A cancellation shows its unpaid amount only when the order allows paid
                // cancellation, the status is a no-taxi cancel and the unpaid amount is nonzero.
                // Otherwise it shows the cancelled text.
                boolean showNoTaxiCost = order.getInfo().settings.paidCancellation && BookingStatuses.CANCELLED_NO_TAXI_STATES.contains(status);
                if (showNoTaxiCost && unpaid != null && unpaid.amount.longValue() != 0) {
                    formattedString = amountFormatter.format(unpaid);
                } else {
                    formattedString = textResources.cancelledText();
                }
            } else if (status == finishedUnpaid) {
                formattedString = textResources.unpaidText();
            } else if (unpaid != null && unpaid.amount.longValue() != 0) {
                formattedString = amountFormatter.format(unpaid);
            } else {
                formattedString = null;
            }
        }
        
        this.label = formattedString;

        OrderStatus status = order.getStatus();
        MessageStyle style;
        // The style ignores the fare. A cancelled order gets ERROR unless the same
        // paid-cancellation rule as the label holds, in which case it gets SUCCESS.
        if (BookingStatuses.CANCELLED_STATES.contains(status)) {
            boolean isPaidCancel = BookingStatuses.CANCELLED_NO_TAXI_STATES.contains(status);
            boolean isTwoWay = order.getInfo().settings.paidCancellation;
            
            if (isPaidCancel && order.getUnpaid() != null && order.getUnpaid().amount.longValue() != 0 && isTwoWay) {
                style = MessageStyle.SUCCESS;
            } else {
                style = MessageStyle.ERROR;
            }
        } else if (status == finishedUnpaid) {
            // FINISHED_UNPAID is the only status styled NORMAL; every other non-cancelled status
            // is SUCCESS.
            style = MessageStyle.NORMAL;
        } else {
            style = MessageStyle.SUCCESS;
        }
        
        this.status = style;
        this.amount = order.getAmount();
        this.balance = order.getBalance();
        this.index = order.getPointCount();
    }

    @Override
    public final boolean hasSameContent(ListItemState item) {
        if (!(item instanceof TransactionItem)) {
            return false;
        }
        TransactionItem transactionItem = (TransactionItem) item;
        boolean matches = true;
        // Content equality covers every shown field except transactionKey. The amounts compare
        // through Equality.areEqual, and the nullable timestamp and label through Objects.equals.
        if (this.index != transactionItem.index || !Objects.equals(this.timestamp, transactionItem.timestamp) || !Equality.areEqual(this.amount, transactionItem.amount) || !Equality.areEqual(this.balance, transactionItem.balance) || !Objects.equals(this.label, transactionItem.label) || this.status != transactionItem.status) {
            matches = false;
        }
        return matches;
    }

    @Override
    public final Object getViewType() {
        return RowType.ITEM;
    }

    @Override
    public final boolean isSameItem(ListItemState item) {
        if (item instanceof TransactionItem) {
            Destination otherKey = ((TransactionItem) item).transactionKey;
            Destination defaultKey = Destination.DEFAULT;
            // Two null keys count as the same item, since Objects.equals(null, null) is true.
            return Objects.equals(this.transactionKey, otherKey);
        }
        return false;
    }
}
