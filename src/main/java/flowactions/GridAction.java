package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's grid: the command the presenter dispatched and its payload.
 */
public final class GridAction extends TypedEvent {
    public GridAction(Enum type, Object payload) {
        super(type, payload);
    }
}
