package app.bus;

import app.core.ScreenEvent;

/**
 * An event made of a type, a constant of the screen's event enum, and its payload, which may be
 * null. Subclasses only name the screen the event belongs to.
 */
public abstract class TypedEvent implements Event, ScreenEvent {
    public final Enum type;
    public final Object payload;

    public TypedEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
