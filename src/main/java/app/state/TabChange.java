package app.state;

import app.bus.TypedEvent;

/**
 * A change of a tabbed screen state: the field and its new value, which may be null.
 */
public final class TabChange extends TypedEvent {

    public TabChange(TabField field, Object value) {
        super(field, value);
    }
}
