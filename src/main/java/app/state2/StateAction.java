package app.state2;

import app.api.OrderSnapshot;
import app.api.UpdateMessage;
import app.pipeline2.FlowHub;

/**
 * A step that brings a server payload into a FlowHub's order store, chosen by kind: 16 stores an
 * order's new snapshot under its id, 17 applies an update message (a snapshot is stored, a missing
 * one releases the order) and 18 republishes the whole order list after a signal.
 */
public final class StateAction implements p60.a_2 {
    public final int kind;
    public final FlowHub hub;
    public final Object payload;

    public StateAction(int kind, FlowHub hub, Object payload) {
        this.kind = kind;
        this.hub = hub;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                OrderSnapshot snapshot = (OrderSnapshot) payload;
                hub.combiner.put(snapshot.info.order, snapshot);
                return;
            }
            case 17: {
                // guess: an update carries the order's snapshot as the store keeps it
                UpdateMessage message = (UpdateMessage) payload;
                if (message.snapshot != null) {
                    hub.combiner.put(message.order, message.snapshot);
                } else {
                    hub.combiner.release(message.order);
                }
                return;
            }
            case 18:
                hub.listResults.onNext(hub.combiner.collectFrames());
                return;
            default:
                throw new IllegalStateException("Unknown state action " + kind);
        }
    }
}
