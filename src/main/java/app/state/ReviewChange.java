package app.state;

import app.bus.TypedEvent;

/**
 * A change of a review screen state: the field and its new value, which may be null.
 */
public final class ReviewChange extends TypedEvent {

    public ReviewChange(ReviewField field, Object value) {
        super(field, value);
    }
}
