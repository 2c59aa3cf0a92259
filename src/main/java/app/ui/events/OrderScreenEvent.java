package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the trip screen: an OrderScreenAction and its payload.
 */
public final class OrderScreenEvent extends TypedEvent {
    public OrderScreenEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
