package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's dialog: the DialogActionType constant the view raised and its payload.
 */
public final class DialogAction extends TypedEvent {
    public DialogAction(DialogActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
