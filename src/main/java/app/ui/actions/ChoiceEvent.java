/*
 * Passes an enum type and an untyped payload to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents choice UI events.
 *
 */

public final class ChoiceEvent extends UiEvent {
    public ChoiceEvent(Enum type, Object data) {
        super(type, data);
    }
}
