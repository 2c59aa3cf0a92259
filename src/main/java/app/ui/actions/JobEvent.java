package app.ui.actions;

import events.UiEvent;

/**
 * Represents a job-related UI event.
 *
 */

public final class JobEvent extends UiEvent {
    /**
     * Passes type and data to UiEvent; any enum type is accepted.
     */
    public JobEvent(Enum type, Object data) {
        super(type, data);
    }
}
