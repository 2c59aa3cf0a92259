package app.state;

import app.bus.TypedEvent;

/**
 * A change of an overview screen state: the field and its new value, which may be null.
 */
public final class OverviewChange extends TypedEvent {

    public OverviewChange(OverviewField field, Object value) {
        super(field, value);
    }
}
