package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from a list: a ListAction and its payload.
 */
public final class ListEvent extends TypedEvent {
    public ListEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
