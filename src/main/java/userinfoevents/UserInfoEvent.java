package userinfoevents;

import app.bus.TypedEvent;

/**
 * An event of the user-info screen: a UserInfoEventType and its payload.
 */
public final class UserInfoEvent extends TypedEvent {
    public UserInfoEvent(UserInfoEventType type, Object payload) {
        super(type, payload);
    }
}
