package lazy;

import java.util.function.Supplier;

/**
 * A value made by the supplier on first use (get or getValue) and kept after that; made at most
 * once even when threads race.
 */
public final class LazyFactory implements LazyValue, Supplier<Object> {
    private static final Object UNSET = new Object();
    private volatile Supplier<?> supplier;
    private volatile Object value = UNSET;

    public LazyFactory(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        Object v = value;
        if (v == UNSET) {
            synchronized (this) {
                v = value;
                if (v == UNSET) {
                    v = supplier.get();
                    value = v;
                    supplier = null;
                }
            }
        }
        return v;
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
