package events;

import app.bus.TypedEvent;

/**
 * An update of the preorders screen: an OffersEventType and its payload.
 */
public final class OffersEvent extends TypedEvent {
    public OffersEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
