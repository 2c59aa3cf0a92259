package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from a toggle: a ToggleAction and its payload.
 */
public final class ToggleEvent extends TypedEvent {
    public ToggleEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
