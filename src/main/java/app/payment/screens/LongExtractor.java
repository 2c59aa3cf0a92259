/*
 * Turns an object into a long sort key. The cast and the field read depend on the kind fixed in
 * the constructor. PaymentPresenter passes kind 0 to Comparator.comparingLong to order wallet
 * items.
 */
package app.payment.screens;

import app.compat2.RemoteConfigRepository;

import app.notification.Notification;

import app.events.TimedEvent;
import app.events.TimedItem;

import app.money.ItemHolder;

import app.records.TimedRecord;

import java.util.function.ToLongFunction;

import offers.DayHeaderItem;
import offers.JobItem;

public final class LongExtractor implements ToLongFunction {
    public final int kind;

    public LongExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final long applyAsLong(Object obj) {
        switch (kind) {
            case 0:
                // The value is negated so that an ascending comparator puts later timestamps
                // first. For example, 2000 becomes -2000, which sorts before -1000.
                return -((WalletItem) obj).timestampMillis;
            case 1:
                return ((RemoteConfigRepository) obj).getLastFetchTime();
            case 2:
                return ((TimedEvent) obj).timestamp;
            case 3:
                return ((TimedItem) obj).timestamp;
            case 4:
                return ((Notification) obj).timestamp;
            case 5:
                return ((DayHeaderItem) ((ItemHolder) obj).item).dayStartMillis;
            case 6:
                return ((JobItem) obj).startTime;
            // Kind 7 and any kind outside 0–6 end up here, so the object must be a TimedRecord or
            // the cast throws ClassCastException.
            default:
                return ((TimedRecord) obj).timestamp;
        }
    }
}
