package app.ui.actions;

import app.bus.TypedEvent;

/**
 * An action from the trip screen: an OrderActionsMenuAction and its payload.
 */
public final class OrderActionEvent extends TypedEvent {
    public OrderActionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
