package app.transforms;

import java.util.function.Function;

/**
 * A value mapping of the given kind: applying it runs the mapping on the value.
 */
public final class Transform implements Function<Object, Object> {

    public final Function<Object, Object> mapping;
    public final int kind;

    public Transform(Function<Object, Object> mapping, int kind) {
        this.mapping = mapping;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return mapping.apply(value);
    }
}
