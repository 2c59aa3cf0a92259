package driver;

import app.bus.TypedEvent;

/**
 * An action on an incoming offer screen; the payload depends on the type (the ETA in seconds for
 * SET_ETA, nothing for the others).
 */
public final class OfferAction extends TypedEvent {
    public OfferAction(OfferActionType type, Object payload) {
        super(type, payload);
    }
}
