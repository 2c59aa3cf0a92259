package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the info screen, which shows fixed text and takes no updates.
 */
public final class InfoEvent extends TypedEvent {
    public InfoEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
