package screen;

import app.bus.TypedEvent;

/**
 * An action a screen controller is asked to take: kind is a constant of the controller's action
 * enum and value its data (null for none). It is the TypedEvent of that type and payload, under the
 * names the controllers read (presenter.Presenter hands these to handleAction).
 */
public abstract class Action extends TypedEvent {
    public final Enum kind;
    public final Object value;

    public Action(Enum kind, Object value) {
        super(kind, value);
        this.kind = kind;
        this.value = value;
    }
}
