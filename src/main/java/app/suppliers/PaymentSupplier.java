package app.suppliers;

import app.factory.ScreenContext;

import java.util.function.Supplier;

/**
 * A request for the payment screen of a checkout's payment selection (kind 7: the checkout's
 * payment step); the launcher of context opens it.
 */
public final class PaymentSupplier implements Supplier {
    public final int kind;
    public final ScreenContext context;
    public final Object selection;

    public PaymentSupplier(int kind, ScreenContext context, Object selection) {
        this.kind = kind;
        this.context = context;
        this.selection = selection;
    }

    @Override
    public Object get() {
        return this;
    }
}
