/*
 * Forwards the given enum type and untyped payload object to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents updating-related UI events.
 *
 */

public final class UpdateEvent extends UiEvent {
    public UpdateEvent(Enum type, Object data) {
        super(type, data);
    }
}
