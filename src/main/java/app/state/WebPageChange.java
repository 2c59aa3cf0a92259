package app.state;

import app.bus.TypedEvent;

/**
 * A change of the web page screen state: the field and its new value, which may be null.
 */
public final class WebPageChange extends TypedEvent {

    public WebPageChange(WebPageField field, Object value) {
        super(field, value);
    }
}
