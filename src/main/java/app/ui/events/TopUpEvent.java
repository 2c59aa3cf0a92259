package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the top-up amount screen: a TopUpEventType and its payload.
 */
public final class TopUpEvent extends TypedEvent {
    public TopUpEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
