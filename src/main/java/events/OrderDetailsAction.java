package events;

import app.bus.TypedEvent;

/**
 * What the order details screen's view tells its presenter: an OrderDetailsActionType and its
 * payload.
 */
public final class OrderDetailsAction extends TypedEvent {
    public OrderDetailsAction(Enum type, Object payload) {
        super(type, payload);
    }
}
