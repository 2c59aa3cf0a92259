package mappers;

import java.util.function.Function;

/**
 * Maps one value to another, chosen by kind; 28 gives the driver profile's progress (a number) as
 * a float.
 */
public final class IndexedMapper implements Function<Object, Object> {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 28) {
            throw new IllegalStateException("Unknown mapper kind " + kind);
        }
        return ((Number) value).floatValue();
    }
}
