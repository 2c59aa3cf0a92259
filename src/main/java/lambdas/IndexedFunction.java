package lambdas;

/**
 * A test on a failure. Kind 14 accepts every error, so the chain it guards ends normally whatever
 * went wrong.
 */
public final class IndexedFunction implements p60.i_2<Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object error) {
        if (kind == 14) {
            return error instanceof Throwable;
        }
        throw new IllegalStateException("Unknown function kind " + kind);
    }
}
