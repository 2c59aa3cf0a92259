package app.state;

import app.bus.TypedEvent;

/**
 * A change of a summary screen state: the field and its new value, which may be null.
 */
public final class SummaryChange extends TypedEvent {

    public SummaryChange(SummaryField field, Object value) {
        super(field, value);
    }
}
