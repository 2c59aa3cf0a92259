package app.state;

import app.bus.TypedEvent;

/**
 * A change of a panel state: the field and its new value, which may be null.
 */
public final class PanelChange extends TypedEvent {

    public PanelChange(PanelField field, Object value) {
        super(field, value);
    }
}
