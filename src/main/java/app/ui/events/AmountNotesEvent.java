package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the send-credit amount and notes screen: a AmountNotesEventType and its payload.
 */
public final class AmountNotesEvent extends TypedEvent {
    public AmountNotesEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
