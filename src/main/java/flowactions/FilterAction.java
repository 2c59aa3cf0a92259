package flowactions;

import app.bus.TypedEvent;

/**
 * A view event of a flow screen's filter: the command the presenter dispatched and its payload.
 */
public final class FilterAction extends TypedEvent {
    public FilterAction(Enum type, Object payload) {
        super(type, payload);
    }
}
