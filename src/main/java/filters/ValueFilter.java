package filters;

/**
 * A filter of a stream's values. Kind 29 passes the "not busy" states: a fetching flag that is
 * false.
 */
public final class ValueFilter implements p60.i_2<Object> {
    public final int kind;

    public ValueFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 29) {
            return Boolean.FALSE.equals(value);
        }
        throw new IllegalStateException("No value filter of kind " + kind);
    }
}
