package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's drawer: the command the presenter dispatched and its payload.
 */
public final class DrawerAction extends TypedEvent {
    public DrawerAction(Enum type, Object payload) {
        super(type, payload);
    }
}
