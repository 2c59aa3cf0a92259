package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's picker: the PickerActionType constant the view raised and its payload.
 */
public final class PickerAction extends TypedEvent {
    public PickerAction(PickerActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
