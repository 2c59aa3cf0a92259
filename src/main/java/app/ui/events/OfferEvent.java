package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the offer screen: an OfferEventType and its payload.
 */
public final class OfferEvent extends TypedEvent {
    public OfferEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
