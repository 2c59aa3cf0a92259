/*
 * Passes an enum type plus any payload object up to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents filter-related UI events.
 *
 */

public final class FilterEvent extends UiEvent {
    public FilterEvent(Enum type, Object data) {
        super(type, data);
    }
}
