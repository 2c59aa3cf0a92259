package events;

import app.bus.TypedEvent;

/**
 * A custom update of the documents screens: a ListCommand and its Boolean (null when it carries
 * none).
 */
public final class ListEvent extends TypedEvent {
    public ListEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
