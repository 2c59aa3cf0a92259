package app.state;

import app.bus.TypedEvent;

/**
 * A change of an options screen state: the field and its new value, which may be null.
 */
public final class OptionChange extends TypedEvent {

    public OptionChange(OptionField field, Object value) {
        super(field, value);
    }
}
