package events;

import app.bus.TypedEvent;

/**
 * A custom update of the documents list screen: a ListCommand and its Boolean.
 */
public final class ListEvent extends TypedEvent {
    public ListEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
