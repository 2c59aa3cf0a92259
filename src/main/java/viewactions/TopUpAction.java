package viewactions;

import app.bus.TypedEvent;

/**
 * A view event of the top-up methods dialog: the TopUpActionKind the view raised and its payload.
 */
public final class TopUpAction extends TypedEvent {
    public TopUpAction(TopUpActionKind type, Object payload) {
        super(type, payload);
    }
}
