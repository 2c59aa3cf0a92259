package screens;

import java.util.function.Supplier;

import app.factory.ScreenContext;
import app.orders.Order;

/**
 * The request to open the page where the driver reports a cash payment with change for the order
 * (kind 4, the payment screen's). It is a request the screens' launcher carries out itself, so
 * get gives the request; the page's result tells whether the payment was reported.
 */
public final class ExtraCancelFactory implements Supplier<Object> {
    public final ScreenContext screens;
    public final Order order;
    public final int kind;

    public ExtraCancelFactory(ScreenContext screens, Order order, int kind) {
        this.screens = screens;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
