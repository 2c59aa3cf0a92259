package menuactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's menu: the MenuEventType constant the view raised and its payload.
 */
public final class MenuEvent extends TypedEvent {
    public MenuEvent(MenuEventType type, Object payload) {
        super((Enum) type, payload);
    }
}
