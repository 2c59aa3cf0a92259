/*
 * Forwards the enum type and untyped payload to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents group-related UI events.
 *
 */

public final class GroupEvent extends UiEvent {
    public GroupEvent(Enum type, Object data) {
        super(type, data);
    }
}
