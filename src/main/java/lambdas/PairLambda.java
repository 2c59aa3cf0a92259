package lambdas;

import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * Work run later on two captured values. Kind 13 checks a list of items with a validator (first)
 * and gives the validator's result.
 */
public final class PairLambda implements Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call() {
        if (kind == 13) {
            return ((Function<Object, Object>) first).apply(second);
        }
        throw new IllegalStateException("Unknown lambda kind " + kind);
    }
}
