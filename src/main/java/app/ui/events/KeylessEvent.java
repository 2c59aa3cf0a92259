package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event that carries only its payload; its type is always null.
 */
public final class KeylessEvent extends TypedEvent {
    public KeylessEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
