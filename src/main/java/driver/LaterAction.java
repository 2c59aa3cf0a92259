package driver;

import app.bus.TypedEvent;

/**
 * An action on the screen of an offer kept for later.
 */
public final class LaterAction extends TypedEvent {
    public LaterAction(LaterActionType type, Object payload) {
        super(type, payload);
    }
}
