package lifecycle;

import app.bus.TypedEvent;

/**
 * What the documents screen's state sends its presenter: a LifecycleState and its payload, which
 * may be null.
 */
public final class StateEvent extends TypedEvent {
    public StateEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
