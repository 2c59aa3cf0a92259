package events;

import app.bus.TypedEvent;

/**
 * A request of the main screen's info card: an InfoAction and its payload.
 */
public final class InfoEvent extends TypedEvent {
    public InfoEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
