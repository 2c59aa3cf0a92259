package state;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

/** Kind 0: serves a Supplier as a Callable, asking the supplier on each call. */
public final class SupplierAdapter implements Callable {
    public final Supplier supplier;
    public final int kind;

    public SupplierAdapter(Supplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown adapter kind " + kind);
        }
        return supplier.get();
    }
}
