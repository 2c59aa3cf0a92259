package zh;

/**
 * One value of the payment graph with the kind its user gave it: kind 5 wraps the message writer
 * of a payment cache, kind 7 the sorter of a payment session.
 */
public final class Wrapper {
    public final Object value;
    public final int kind;

    public Wrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
