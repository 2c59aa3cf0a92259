package app.state;

import app.bus.TypedEvent;

/**
 * A change of a picker screen state: the field and its new value, which may be null.
 */
public final class PickerChange extends TypedEvent {

    public PickerChange(PickerField field, Object value) {
        super(field, value);
    }
}
