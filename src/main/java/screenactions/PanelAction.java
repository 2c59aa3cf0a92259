package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's panel: the PanelActionType constant the view raised and its payload.
 */
public final class PanelAction extends TypedEvent {
    public PanelAction(PanelActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
