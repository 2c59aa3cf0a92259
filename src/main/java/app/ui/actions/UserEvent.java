/*
 * Passes an enum type and a payload object to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents user-related UI events.
 *
 */

public final class UserEvent extends UiEvent {
    public UserEvent(Enum type, Object data) {
        super(type, data);
    }
}
