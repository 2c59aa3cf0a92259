package actions;

/** An action made of its kind (an enum constant) and the value it carries. */
public class Pair implements Action {
    public final Object kind;
    public final Object value;

    public Pair(Object kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
