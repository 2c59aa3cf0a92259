package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from the wallet menu: the MenuAction of the tapped entry and its payload.
 */
public final class MenuEvent extends TypedEvent {
    public MenuEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
