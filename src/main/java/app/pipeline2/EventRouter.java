/*
 * Routes pipeline events into a FlowHub's stores and result streams, acting both as a consumer
 * (accept) and as a mapper (apply_2), with kind choosing the branch. As a consumer, kind 0
 * republishes the full order list, and every other kind mirrors a SessionPair's details into the
 * details store. As a mapper, kinds 1 to 4 wrap an action or a callable bound to the hub and the
 * message for the caller. Every other kind, 0 included, returns a merged completable that clears
 * both stores.
 */
package app.pipeline2;

import app.api.OrderSnapshot;
import app.api.QueryMessage;
import app.api.UpdateMessage;
import app.model.Destination;
import app.model.Details;
import events.Signal;
import app.pricing.SessionPair;
import app.request.RequestCallable;
import app.rx.SharedInstance;
import app.state2.StateAction;
import app.store.KeyedStore;
import app.store.model.Order;

import app.payment3.q_2;

import p60.f_2;
import p60.h_2;

public final class EventRouter implements f_2, h_2 {
    public final int kind;
    public final FlowHub hub;

    public EventRouter(FlowHub flowHub, int i) {
        this.kind = i;
        this.hub = flowHub;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                // The Order itself is not read. Any order event triggers a fresh list of every
                // order from collectFrames.
                Order order = (Order) obj;
                FlowHub flowHub = this.hub;
                flowHub.listResults.onNext(flowHub.combiner.collectFrames());
                return;
            }
            default: {
                SessionPair sessionPair = (SessionPair) obj;
                KeyedStore detailsStore = this.hub.defaultCombiner;
                Details value = sessionPair.details;
                Destination key = sessionPair.session;
                // Non-null details are stored under the session's destination, and null releases
                // that key, so the store follows the latest SessionPair.
                if (value != null) {
                    detailsStore.put(key, value);
                } else {
                    detailsStore.release(key);
                }
                return;
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 1: {
                OrderSnapshot snapshot = (OrderSnapshot) obj;
                FlowHub flowHub = this.hub;
                // StateAction kinds 16, 17 and 18 in these three branches choose what is done with
                // the snapshot, update or signal. v60.f_2 and q_2.b wrap the action for the
                // caller.
                StateAction action = new StateAction(16, flowHub, snapshot);
                return q_2.b(new v60.f_2(action, 2));
            }
            case 2: {
                UpdateMessage message = (UpdateMessage) obj;
                FlowHub flowHub = this.hub;
                StateAction action = new StateAction(17, flowHub, message);
                return q_2.b(new v60.f_2(action, 2));
            }
            case 3: {
                Signal signal = (Signal) obj;
                FlowHub flowHub = this.hub;
                StateAction action = new StateAction(18, flowHub, signal);
                return q_2.b(new v60.f_2(action, 2));
            }
            case 4: {
                QueryMessage message = (QueryMessage) obj;
                FlowHub flowHub = this.hub;
                RequestCallable callable = new RequestCallable(26, flowHub, message);
                // Unlike kinds 1 to 3, this branch wraps a RequestCallable of kind 26 through
                // x60.f_2 and q_2.d.
                return q_2.d(new x60.f_2(callable, 1));
            }
            default: {
                // The SharedInstance is only cast; both stores are cleared whatever its value.
                SharedInstance sharedInstance = (SharedInstance) obj;
                m60.a_2[] completables = new m60.a_2[2];
                FlowHub flowHub = this.hub;
                // DeferredAction kind 0 clears the combiner and kind 1 clears the details store.
                // Each becomes one completable, and m60.a_2.g combines the array of two.
                DeferredAction clearCombiner = new DeferredAction(flowHub.combiner, 0);
                completables[0] = q_2.b(new v60.f_2(clearCombiner, 2));
                DeferredAction clearDefaultCombiner = new DeferredAction(flowHub.defaultCombiner, 1);
                completables[1] = q_2.b(new v60.f_2(clearDefaultCombiner, 2));
                return m60.a_2.g(completables);
            }
        }
    }
}
