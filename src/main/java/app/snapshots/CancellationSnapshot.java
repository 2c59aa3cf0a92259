package app.snapshots;

import app.api.OrderState;

/**
 * The driver's answer to the cancellation dialog: the order state it was given in, the reason
 * chosen and the driver's comment (either may be null).
 */
public final class CancellationSnapshot {
    public final OrderState state;
    public final Object reasonId;
    public final String comment;

    public CancellationSnapshot(OrderState state, Object reasonId, String comment) {
        this.state = state;
        this.reasonId = reasonId;
        this.comment = comment;
    }
}
