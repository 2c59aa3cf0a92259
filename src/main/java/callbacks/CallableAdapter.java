package callbacks;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * Reads a source when called, for the searches that run off the main thread; kind 21 reads the
 * phone's contacts from the contacts reader (a Supplier) it wraps.
 */
public final class CallableAdapter implements Callable<Object> {
    public final Object target;
    public final int kind;

    public CallableAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 21) {
            return ((Supplier<?>) target).get();
        }
        throw new IllegalStateException("Unknown callable kind " + kind);
    }
}
