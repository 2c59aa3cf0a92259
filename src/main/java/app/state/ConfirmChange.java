package app.state;

import app.bus.TypedEvent;

/**
 * A change of the notification list's state: the field and its new value, which may be null.
 */
public final class ConfirmChange extends TypedEvent {

    public ConfirmChange(app.viewstate.NotificationListAction field, Object value) {
        super(field, value);
    }
}
