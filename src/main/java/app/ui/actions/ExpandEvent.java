package app.ui.actions;

import events.UiEvent;

/**
 * Represents expand / collapse UI events.
 *
 */

public final class ExpandEvent extends UiEvent {
    /**
     * Forwards both arguments unchanged; nothing restricts which enum is passed.
     */
    public ExpandEvent(Enum type, Object data) {
        super(type, data);
    }
}
