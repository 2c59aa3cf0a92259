/*
 * Passes an enum type and payload object up to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents route-related indicators.
 *
 */

public final class RouteEvent extends UiEvent {
    public RouteEvent(Enum type, Object data) {
        super(type, data);
    }
}
