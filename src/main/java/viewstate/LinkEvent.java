package viewstate;

import app.bus.TypedEvent;

/**
 * What the link presenter tells its view: the LinkEventType and its payload.
 */
public final class LinkEvent extends TypedEvent {
    public LinkEvent(LinkEventType type, Object payload) {
        super(type, payload);
    }
}
