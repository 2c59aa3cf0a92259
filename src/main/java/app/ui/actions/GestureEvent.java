package app.ui.actions;

import events.UiEvent;

/**
 * Represents touch gesture UI events.
 *
 */

public final class GestureEvent extends UiEvent {
    /**
     * Passes type and data to UiEvent; any enum type is accepted.
     */
    public GestureEvent(Enum type, Object data) {
        super(type, data);
    }
}
