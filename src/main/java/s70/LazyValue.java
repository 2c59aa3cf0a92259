/*
 * Every read checks one shared slot against a private marker: getValue returns a stored value at
 * once and otherwise takes the branch for its mode, while isInitialized and toString only test the
 * slot, so printing an unset value never runs the initializer.
 */
package s70;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value: the initializer runs on the first getValue, and its result is kept for every
 * later call; mode says how that first run is guarded.
 */
public final class LazyValue<T> implements lazy.LazyValue, lazy.LazyRef<Object>, java.io.Serializable {
    /**
     * A private marker rather than null, so an initializer that returns null is kept and not run
     * again.
     */
    private static final Object UNSET = new Object();

    private final LazyThreadSafetyMode mode;
    private volatile Function0<? extends T> initializer;
    private final AtomicReference<Object> value = new AtomicReference<>(UNSET);

    public LazyValue(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        this.mode = mode;
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getValue() {
        Object v = value.get();
        if (v != UNSET) {
            return v;
        }
        switch (mode) {
            case SYNCHRONIZED:
                synchronized (this) {
                    // Read again under the lock, so a thread that waited returns what the first
                    // thread stored.
                    v = value.get();
                    if (v == UNSET) {
                        v = initializer.invoke();
                        value.set(v);
                        // Later calls return at the first check and never read the initializer, so
                        // dropping it frees what it holds.
                        initializer = null;
                    }
                }
                return v;
            case PUBLICATION: {
                Function0<? extends T> init = initializer;
                if (init != null) {
                    Object computed = init.invoke();
                    // Only the first thread to store wins; if two threads compute 1 and 2 and 2 is
                    // stored first, both return 2.
                    if (value.compareAndSet(UNSET, computed)) {
                        initializer = null;
                    }
                }
                return value.get();
            }
            default:
                // Nothing guards this run, so two threads calling at once could both run the
                // initializer.
                v = initializer.invoke();
                value.set(v);
                initializer = null;
                return v;
        }
    }

    @Override
    public boolean isInitialized() {
        return value.get() != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
