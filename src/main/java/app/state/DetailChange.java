package app.state;

import app.bus.TypedEvent;

/**
 * A change of a detail screen state: the field and its new value, which may be null.
 */
public final class DetailChange extends TypedEvent {

    public DetailChange(DetailField field, Object value) {
        super(field, value);
    }
}
