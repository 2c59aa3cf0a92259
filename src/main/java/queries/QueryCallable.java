package queries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A query on a store, run when called; kind 11 reads the steps a flow has taken (target is the
 * flow's step list): a copy of them, or null while there are none.
 */
public final class QueryCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public QueryCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 11) {
            throw new IllegalStateException("Unknown query kind " + kind);
        }
        List<?> steps = (List<?>) target;
        synchronized (steps) {
            return steps.isEmpty() ? null : new ArrayList<>(steps);
        }
    }
}
