package app.factory;

import java.util.function.Supplier;

/**
 * A request for the payment-account page of destination: mode 0 Pix, 1 Fawry, 2 Rahal; the
 * launcher opens it.
 */
public final class PageSupplier implements Supplier {

    public final ScreenContext context;
    public final Object destination;
    public final int mode;

    public PageSupplier(ScreenContext context, Object destination, int mode) {
        this.context = context;
        this.destination = destination;
        this.mode = mode;
    }

    @Override
    public Object get() {
        return this;
    }
}
