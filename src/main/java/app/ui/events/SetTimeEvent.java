package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the set-time screen: a SetTimeEventType and its payload.
 */
public final class SetTimeEvent extends TypedEvent {
    public SetTimeEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
