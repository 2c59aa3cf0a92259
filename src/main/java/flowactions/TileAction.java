package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's tile: the command the presenter dispatched and its payload.
 */
public final class TileAction extends TypedEvent {
    public TileAction(Enum type, Object payload) {
        super(type, payload);
    }
}
