package lambdas;

/**
 * Picks the responses a chain goes on with. Kind 3 lets only a true answer through, so the screen
 * acts only when its request succeeded.
 */
public final class ResponseSelector implements p60.i_2<Object> {
    public final int kind;

    public ResponseSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object response) {
        if (kind == 3) {
            return Boolean.TRUE.equals(response);
        }
        throw new IllegalStateException("Unknown selector kind " + kind);
    }
}
