package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's footer: the FooterActionType constant the view raised and its payload.
 */
public final class FooterAction extends TypedEvent {
    public FooterAction(FooterActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
