package app.state;

import app.bus.TypedEvent;

/**
 * A change of the status screen state: the field and its new value, which may be null.
 */
public final class StatusChange extends TypedEvent {

    public StatusChange(StatusField field, Object value) {
        super(field, value);
    }
}
