package app.actions;

/**
 * An action a presenter sends to its view: a type from the view's action enum and its payload,
 * which may be null. A presenter's state stream also hands actions to its handleAction.
 */
public abstract class Action implements app.bus.Event {
    public final Enum type;
    public final Object payload;

    public Action(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
