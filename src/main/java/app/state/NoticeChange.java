package app.state;

import app.bus.TypedEvent;

/**
 * A change of a notice screen state: the field and its new value, which may be null.
 */
public final class NoticeChange extends TypedEvent {

    public NoticeChange(NoticeField field, Object value) {
        super(field, value);
    }
}
