package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the driver levels screen: a LevelsEventType and its payload.
 */
public final class LevelsEvent extends TypedEvent {
    public LevelsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
