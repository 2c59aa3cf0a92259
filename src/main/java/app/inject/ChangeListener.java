/*
 * Routes values from two subscriptions that OrderSubscriber sets up. Kind 0 takes an order event
 * and either queues it or sends it to the chat state. Any other kind takes an Optional and hands a
 * present value to an ActionConsumer of kind 1.
 */
package app.inject;

import api.OrderEvent;

import java.util.Optional;

import functions.ValueConsumer;
import payment.model.ChargeSource;
import app.consumers.ActionConsumer;
import app.state2.ChatState;

public final class ChangeListener implements ValueConsumer {

    // Selects which of the merged callbacks runs.
    public final int kind;
    public final OrderSubscriber owner;

    public ChangeListener(OrderSubscriber orderSubscriber, int kind) {
        this.kind = kind;
        this.owner = orderSubscriber;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OrderEvent event = (OrderEvent) obj;
                OrderSubscriber orderSubscriber = this.owner;
                // While busy is true, events wait in pendingEvents in arrival order. CleanupTask
                // kind 0 later clears busy and drains them.
                if (orderSubscriber.busy) {
                    orderSubscriber.pendingEvents.add(event);
                    return;
                } else {
                    ((ChatState) orderSubscriber.sink.get()).handleMessage(new ChargeSource(event, orderSubscriber.currentOrder));
                    return;
                }
            default:
                ((Optional) obj).ifPresent(new ActionConsumer(this.owner, 1));
                return;
        }
    }

}
