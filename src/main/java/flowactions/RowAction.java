package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's row: the command the presenter dispatched and its payload.
 */
public final class RowAction extends TypedEvent {
    public RowAction(Enum type, Object payload) {
        super(type, payload);
    }
}
