package trackers;

import java.util.function.Function;

import app.order.OrderStatusTracker;

/**
 * Handles the result of a screen the order status tracker opened (kind 2: the next order screen
 * it builds). The result goes on as it is, so the tracker's own mappers read it.
 */
public final class TrackerCallback implements Function {

    public final OrderStatusTracker tracker;
    public final int kind;

    public TrackerCallback(OrderStatusTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        // guess: kind 2 passes the closed screen's result on unchanged.
        return result;
    }
}
