package app.state;

import app.bus.TypedEvent;

/**
 * A change of a confirmation screen state: the field and its new value, which may be null.
 */
public final class ConfirmChange extends TypedEvent {

    public ConfirmChange(ConfirmField field, Object value) {
        super(field, value);
    }
}
