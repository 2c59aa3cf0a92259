package events;

import app.bus.TypedEvent;

/**
 * A custom update of the pre-order offer screen: a LaterEventType and its payload.
 */
public final class LaterEvent extends TypedEvent {
    public LaterEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
