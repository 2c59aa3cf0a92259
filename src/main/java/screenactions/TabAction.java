package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's tab bar: the TabActionType constant the view raised and its payload.
 */
public final class TabAction extends TypedEvent {
    public TabAction(TabActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
