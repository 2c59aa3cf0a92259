package app.event;

import app.bus.TypedEvent;

/** A view event of the app update screen: the StartupEvent the view raised and its payload. */
public final class UpdateScreenEvent extends TypedEvent {
    public UpdateScreenEvent(StartupEvent type, Object payload) {
        super(type, payload);
    }
}
