package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's bottom sheet: the SheetActionType constant the view raised and its payload.
 */
public final class SheetAction extends TypedEvent {
    public SheetAction(SheetActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
