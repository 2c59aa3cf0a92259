package app.state;

import app.bus.TypedEvent;

/**
 * A change of a search screen state: the field and its new value, which may be null.
 */
public final class SearchChange extends TypedEvent {

    public SearchChange(SearchField field, Object value) {
        super(field, value);
    }
}
