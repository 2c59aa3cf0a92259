package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's pager: the PagerActionType constant the view raised and its payload.
 */
public final class PagerAction extends TypedEvent {
    public PagerAction(PagerActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
