/*
 * Forwards an enum type plus any payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents option-related UI events.
 *
 */

public final class OptionEvent extends UiEvent {
    public OptionEvent(Enum type, Object data) {
        super(type, data);
    }
}
