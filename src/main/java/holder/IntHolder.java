package holder;

/** One int handed to a view as an event payload, such as the number of a verification error. */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
