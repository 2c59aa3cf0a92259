package kotlin.jvm.internal;

/**
 * A mutable cell that a lambda fills in and its caller reads back afterwards (an object
 * reference captured by a lambda). Kind 0 is the only kind made.
 */
public final class h0_2 {
    public final int kind;
    /** The value written into the cell; null until something is written. */
    public Object a;

    public h0_2(int kind) {
        this.kind = kind;
    }
}
