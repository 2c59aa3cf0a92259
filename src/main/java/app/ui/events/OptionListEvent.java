package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the option list screen: a OptionListEventType and its payload.
 */
public final class OptionListEvent extends TypedEvent {
    public OptionListEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
