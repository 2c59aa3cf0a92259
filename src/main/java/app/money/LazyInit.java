package app.money;

import java.util.function.Supplier;

/** Static fields filled on first use. */
public final class LazyInit {

    private LazyInit() {
    }

    /** The current value, or a new one from the factory when it is still null. */
    public static Object getOrCreate(Object current, Supplier factory) {
        return current != null ? current : factory.get();
    }
}
