package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's toast: the command the presenter dispatched and its payload.
 */
public final class ToastAction extends TypedEvent {
    public ToastAction(Enum type, Object payload) {
        super(type, payload);
    }
}
