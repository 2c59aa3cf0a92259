package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's header: the HeaderActionType constant the view raised and its payload.
 */
public final class HeaderAction extends TypedEvent {
    public HeaderAction(HeaderActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
