package app.ui.actions;

import events.UiEvent;

/**
 * Represents warning-related dialog UI events.
 *
 */

public final class WarningEvent extends UiEvent {
    /**
     * Forwards type and data unchanged; type accepts any enum constant.
     */
    public WarningEvent(Enum type, Object data) {
        super(type, data);
    }
}
