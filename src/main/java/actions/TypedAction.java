package actions;

/** An action made of a type constant and its payload. */
public abstract class TypedAction implements Action {
    public final Enum type;
    public final Object payload;

    protected TypedAction(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
