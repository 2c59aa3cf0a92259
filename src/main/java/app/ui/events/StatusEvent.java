package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from a status view: a StatusAction and its payload.
 */
public final class StatusEvent extends TypedEvent {
    public StatusEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
