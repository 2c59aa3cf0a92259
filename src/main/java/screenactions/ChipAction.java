package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's chip: the ChipActionType constant the view raised and its payload.
 */
public final class ChipAction extends TypedEvent {
    public ChipAction(ChipActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
