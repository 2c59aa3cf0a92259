package filters;

/**
 * A filter of a stream's values. Kind 11 passes the connectivity states in which the network is
 * available (true).
 */
public final class FilterFunction implements p60.i_2<Object> {
    public final int kind;

    public FilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 11) {
            return Boolean.TRUE.equals(value);
        }
        throw new IllegalStateException("No filter of kind " + kind);
    }
}
