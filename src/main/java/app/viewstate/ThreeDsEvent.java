package app.viewstate;

import app.bus.TypedEvent;

/** An event of the 3-D Secure page: a ThreeDsAction and its payload. */
public final class ThreeDsEvent extends TypedEvent {
    public ThreeDsEvent(ThreeDsAction type, Object payload) {
        super(type, payload);
    }
}
