package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the main screen: a MainEvent and its payload.
 */
public final class DriverHomeEvent extends TypedEvent {
    public DriverHomeEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
