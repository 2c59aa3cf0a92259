package orders;

import app.bus.TypedEvent;

/**
 * What the inbox screen's view (OrderScreen) tells its presenter: an OrderEventType and its data.
 */
public final class OrderEvent extends TypedEvent {
    public OrderEvent(Enum type, Object data) {
        super(type, data);
    }
}
