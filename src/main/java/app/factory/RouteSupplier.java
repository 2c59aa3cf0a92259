package app.factory;

import java.util.function.Supplier;

import app.orders.Offer;

/**
 * A request for the screen of one offer; the launcher opens it.
 */
public final class RouteSupplier implements Supplier {

    public final ScreenContext context;
    public final Offer offer;
    public final int kind;

    public RouteSupplier(ScreenContext context, Offer offer, int kind) {
        this.context = context;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
