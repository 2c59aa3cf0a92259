package events;

import app.bus.TypedEvent;

/**
 * A card's request to the main screen: a CardAction and its payload.
 */
public final class CardActionEvent extends TypedEvent {
    public CardActionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
