package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's badge: the BadgeActionType constant the view raised and its payload.
 */
public final class BadgeAction extends TypedEvent {
    public BadgeAction(BadgeActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
