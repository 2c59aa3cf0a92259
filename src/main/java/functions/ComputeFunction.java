package functions;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes the new value of a multimap entry (for Map.compute); kind 1 adds value to the entry's
 * list, making the list when the entry has none yet. owner is the multimap the entry belongs to.
 */
public final class ComputeFunction implements java.util.function.BiFunction<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ComputeFunction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object key, Object current) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown function kind " + kind);
        }
        List<Object> list = current == null ? new ArrayList<>() : (List<Object>) current;
        list.add(value);
        return list;
    }
}
