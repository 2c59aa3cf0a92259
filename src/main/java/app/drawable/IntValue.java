package app.drawable;

/**
 * How one edge of a shape is drawn; the value 0 is a straight edge.
 */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
