package viewstate;

import app.bus.TypedEvent;

/**
 * What the profile merge presenter tells its view: the ProfileEventType and its payload.
 */
public final class ProfileEvent extends TypedEvent {
    public ProfileEvent(ProfileEventType type, Object payload) {
        super(type, payload);
    }
}
