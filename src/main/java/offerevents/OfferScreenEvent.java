package offerevents;

import app.bus.TypedEvent;

/** An event of the offer page: a PresenterEvent and its payload. */
public final class OfferScreenEvent extends TypedEvent {

    public OfferScreenEvent(app.events.PresenterEvent type, Object payload) {
        super(type, payload);
    }
}
