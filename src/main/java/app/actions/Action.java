package app.actions;

/**
 * An action between a presenter and its view (an event of the view): a type from the action enum
 * and its payload, which may be null.
 */
public abstract class Action implements app.bus.Event {
    public final Enum type;
    public final Object payload;

    public Action(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
