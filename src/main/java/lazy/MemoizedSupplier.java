/*
 * Caches the first answer of a Callable or Supplier behind double-checked locking; the UNSET
 * marker lets a null answer be cached too.
 */
package lazy;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * Asks the source (a Callable or a Supplier) once, on the first get, and keeps the answer for
 * every later get.
 */
public final class MemoizedSupplier implements LazyValue, Supplier<Object> {
    private static final Object UNSET = new Object();
    private volatile Object source;
    private volatile Object value = UNSET;

    public MemoizedSupplier(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object v = value;
        if (v == UNSET) {
            synchronized (this) {
                // Read again under the lock: another thread may have stored the value while this
                // one waited.
                v = value;
                if (v == UNSET) {
                    v = compute(source);
                    value = v;
                    source = null;
                }
            }
        }
        return v;
    }

    private static Object compute(Object source) {
        try {
            if (source instanceof Callable) {
                return ((Callable<?>) source).call();
            }
            return ((Supplier<?>) source).get();
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged, and a failing source leaves value UNSET,
            // so a later get asks again.
            throw e;
        } catch (Exception e) {
            // Checked exceptions from a Callable are wrapped.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
