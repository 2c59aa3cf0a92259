package app.ui.actions;

import app.bus.TypedEvent;

/**
 * An action from the subscription details screen: an ExitPromptAction and its payload.
 */
public final class ExitPromptEvent extends TypedEvent {
    public ExitPromptEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
