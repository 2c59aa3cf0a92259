/*
 * Hands its enum type and payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents view-related UI events.
 *
 */

public final class ViewEvent extends UiEvent {
    public ViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
