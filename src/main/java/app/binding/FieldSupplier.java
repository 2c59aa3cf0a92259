package app.binding;

import java.util.function.Supplier;

import strings.DataSource;

/**
 * A class that implements the Supplier functional interface.
 */
public final class FieldSupplier implements Supplier {

    public final int selector;
    public final DataSource source;

    public FieldSupplier(DataSource source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object get() {
        // The selector decides which DataSource getter is called. Any value other than 0 or 1
        // reads the tax class id.
        switch (this.selector) {
            case 0: {
                return this.source.getCategoryId();
            }
            case 1: {
                return this.source.isGroupOrderCheckingOut();
            }
            default: {
                return this.source.getTaxClassId();
            }
        }
    }
}
