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
        // The selector decides which text of the progress indicator is read: 1 the wait message,
        // any other value the wait title.
        switch (this.selector) {
            case 1: {
                return this.source.waitMessage();
            }
            default: {
                return this.source.waitTitle();
            }
        }
    }
}
