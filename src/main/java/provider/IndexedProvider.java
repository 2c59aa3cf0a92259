package provider;

import java.util.function.Supplier;

/**
 * Provides the value of a supplier (supplier); index tells which of a component's values it is (the
 * background controller's network state is 2).
 */
public final class IndexedProvider {
    public final Supplier<?> supplier;
    public final int index;

    public IndexedProvider(Supplier<?> supplier, int index) {
        this.supplier = supplier;
        this.index = index;
    }
}
