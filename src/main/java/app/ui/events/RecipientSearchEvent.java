package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the credit recipient search screen: a RecipientSearchEventType and its payload.
 */
public final class RecipientSearchEvent extends TypedEvent {
    public RecipientSearchEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
