package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the promo screen: a TryItEventType and its payload.
 */
public final class TryItEvent extends TypedEvent {
    public TryItEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
