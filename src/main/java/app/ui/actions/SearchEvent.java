/*
 * Hands its enum type and any payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents search-related UI events.
 *
 */

public final class SearchEvent extends UiEvent {
    public SearchEvent(Enum type, Object data) {
        super(type, data);
    }
}
