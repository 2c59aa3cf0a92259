package events;

import app.bus.TypedEvent;

/**
 * What the sign-up screen's view tells its presenter: a SignUpEvent and its data.
 */
public final class SignUpActionEvent extends TypedEvent {
    public SignUpActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
