/*
 * Hands the given enum type and payload to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents positioning UI events.
 *
 */

public final class MapEvent extends UiEvent {
    public MapEvent(Enum type, Object data) {
        super(type, data);
    }
}
