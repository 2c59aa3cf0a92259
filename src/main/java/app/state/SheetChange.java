package app.state;

import app.bus.TypedEvent;

/**
 * A change of a bottom sheet state: the field and its new value, which may be null.
 */
public final class SheetChange extends TypedEvent {

    public SheetChange(SheetField field, Object value) {
        super(field, value);
    }
}
