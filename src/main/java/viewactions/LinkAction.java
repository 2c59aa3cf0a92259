package viewactions;

import app.bus.TypedEvent;

/**
 * A view event of the link screen: the LinkActionKind the view raised and its payload.
 */
public final class LinkAction extends TypedEvent {
    public LinkAction(LinkActionKind type, Object payload) {
        super(type, payload);
    }
}
