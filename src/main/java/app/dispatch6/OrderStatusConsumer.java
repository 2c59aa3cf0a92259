/*
 * Reports how sending an order ended by updating the ChatState that the holder's OrderSubscriber
 * exposes through its sink. On success the order's internal message is swapped for the server id;
 * on failure the order is marked and stored back among the internal messages.
 */
package app.dispatch6;

import java.util.Map;

import functions.ItemConsumer;
import app.inject.OrderSubscriber;
import app.wallet.Account;
import online.SubscriberHolder;
import payment.model.ChargeSource;
import app.state2.ChatState;
import app.state3.SharedState;

/**
 * Reports how sending an order ended. Kind 0 gets the Account id the server assigned; any other
 * kind gets the Throwable from the failure.
 */
public final class OrderStatusConsumer implements ItemConsumer {
    public final int kind;
    public final SubscriberHolder holder;
    public final ChargeSource order;

    public OrderStatusConsumer(SubscriberHolder holder, ChargeSource order, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Account id = (Account) obj;
                // The internal message is removed before the external id is attached for the same
                // order.
                OrderSubscriber root = (OrderSubscriber) this.holder.value;
                ((ChatState) root.sink.getValue()).removeInternalMessage(this.order);
                ((ChatState) root.sink.getValue()).addExternalId(this.order, id);
                return;
            default:
                Throwable error = (Throwable) obj;
                SubscriberHolder source = this.holder;
                // The state is set on the same object that is stored below, so the stored entry
                // and handleMessage both see it.
                this.order.currentState = 2;
                ChatState manager = (ChatState) ((OrderSubscriber) source.value).sink.getValue();
                ChargeSource item = this.order;
                SharedState mainMap = manager.internalMessages;
                // Only refresh when the message replaced an earlier entry.
                if (((ChargeSource) ((Map) ((Map) mainMap.primary).get(item.primaryAmount)).put(item.resolveId(2), item)) != null) {
                    mainMap.updateSelection(item.primaryAmount);
                    manager.handleMessage(item);
                    return;
                }
                return;
        }
    }
}
