package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's popup: the PopupActionType constant the view raised and its payload.
 */
public final class PopupAction extends TypedEvent {
    public PopupAction(PopupActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
