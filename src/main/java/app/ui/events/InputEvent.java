package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from an input field: a InputAction and its payload.
 */
public final class InputEvent extends TypedEvent {
    public InputEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
