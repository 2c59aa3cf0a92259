package holders;

/**
 * A box around one kept value (state.StateContainer's holder: the stored checkout); the value may
 * be replaced while the box is shared.
 */
public final class Box {
    public volatile Object value;

    public Box(Object value) {
        this.value = value;
    }
}
