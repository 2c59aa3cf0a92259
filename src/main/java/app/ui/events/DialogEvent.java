package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from a dialog: a DialogAction and its payload.
 */
public final class DialogEvent extends TypedEvent {
    public DialogEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
