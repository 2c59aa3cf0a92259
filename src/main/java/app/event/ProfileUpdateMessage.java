package app.event;

import app.bus.TypedEvent;

/**
 * Carries a ProfileUpdateEvent code and its payload. Both pass through unchecked, null included.
 */
public final class ProfileUpdateMessage extends TypedEvent {
    public ProfileUpdateMessage(Enum code, Object payload) {
        super(code, payload);
    }
}
