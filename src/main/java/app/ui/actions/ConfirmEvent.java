/*
 * Forwards its enum type and payload object directly to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents confirmation events.
 *
 */

public final class ConfirmEvent extends UiEvent {
    public ConfirmEvent(Enum type, Object data) {
        super(type, data);
    }
}
