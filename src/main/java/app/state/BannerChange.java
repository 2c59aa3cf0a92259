package app.state;

import app.bus.TypedEvent;

/**
 * A change of a banner state: the field and its new value, which may be null.
 */
public final class BannerChange extends TypedEvent {

    public BannerChange(BannerField field, Object value) {
        super(field, value);
    }
}
