package offerevents;

import app.bus.TypedEvent;

/** An event of the offer page: an OfferEventType and its payload. */
public final class OfferScreenEvent extends TypedEvent {

    public OfferScreenEvent(OfferEventType type, Object payload) {
        super(type, payload);
    }
}
