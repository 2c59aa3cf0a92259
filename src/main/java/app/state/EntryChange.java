package app.state;

import app.bus.TypedEvent;

/**
 * A change of an entry screen state: the field and its new value, which may be null.
 */
public final class EntryChange extends TypedEvent {

    public EntryChange(EntryField field, Object value) {
        super(field, value);
    }
}
