package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the work profile screen: an AccountEditEvent and its payload.
 */
public final class ProfileEvent extends TypedEvent {
    public ProfileEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
