package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the comment screen: a CommentEventType and its payload.
 */
public class CommentEvent extends TypedEvent {
    public CommentEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
