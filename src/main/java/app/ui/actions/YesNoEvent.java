package app.ui.actions;

import events.UiEvent;

/**
 * Represents yes-no confirmation UI events.
 *
 */

public final class YesNoEvent extends UiEvent {
    /**
     * Forwards type and data unchanged; type accepts any enum constant.
     */
    public YesNoEvent(Enum type, Object data) {
        super(type, data);
    }
}
