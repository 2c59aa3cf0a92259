package app.state;

import app.bus.TypedEvent;

/**
 * A change of a selection screen state: the field and its new value, which may be null.
 */
public final class SelectionChange extends TypedEvent {

    public SelectionChange(SelectionField field, Object value) {
        super(field, value);
    }
}
