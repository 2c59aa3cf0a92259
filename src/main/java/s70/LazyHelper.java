package s70;

import kotlin.jvm.functions.Function0;

/** Makes lazy values. */
public final class LazyHelper {

    private LazyHelper() {
    }

    /** A value the initializer makes on first use, guarded as mode says. */
    public static <T> LazyValue<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        java.util.Objects.requireNonNull(mode, "mode");
        java.util.Objects.requireNonNull(initializer, "initializer");
        return new LazyValue<>(mode, initializer);
    }

    /** The same as lazy. */
    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return lazy(mode, initializer);
    }
}
