package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's toolbar: the ToolbarActionType constant the view raised and its payload.
 */
public final class ToolbarAction extends TypedEvent {
    public ToolbarAction(ToolbarActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
