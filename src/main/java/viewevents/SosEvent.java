package viewevents;

import app.bus.TypedEvent;

/**
 * What the SOS screen's view tells its presenter: an ExitOrCallEvent and its payload.
 */
public final class SosEvent extends TypedEvent {
    public SosEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
