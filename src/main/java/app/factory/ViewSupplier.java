/*
 * Builds a new OrderPresenter for the held order on every get call, drawing its dependencies from
 * the screen context's component.
 */
package app.factory;

import java.util.function.Supplier;

import app.di.AppComponent;
import app.offer.OrderPresenter;
import app.orders.Order;

/**
 * Supplies the screen of one order.
 */
public final class ViewSupplier implements Supplier {

    public final ScreenContext context;
    public final Order order;
    public final int kind;

    public ViewSupplier(ScreenContext context, Order order, int kind) {
        this.context = context;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // kind is not read here; a component that is not an AppComponent makes this cast throw
        // ClassCastException.
        return new OrderPresenter((AppComponent) context.component, order);
    }
}
