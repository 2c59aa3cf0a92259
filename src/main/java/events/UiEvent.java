package events;

import app.bus.TypedEvent;

/**
 * The base of the events a screen's widgets send (app.ui.actions): a constant of the screen's
 * action enum and its data, which may be null.
 */
public abstract class UiEvent extends TypedEvent {

    public UiEvent(Enum type, Object data) {
        super(type, data);
    }
}
