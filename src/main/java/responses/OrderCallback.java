package responses;

import java.util.function.Supplier;

import app.routingbase.BaseRouter;

import model.PaymentInfo;

/**
 * A request to start the driver's order with the payment it takes (null when there is none); the
 * router's launcher carries it out. kind tells which call site made it: 0 is the order status
 * tracker, once no order is in flight.
 */
public final class OrderCallback implements Supplier {

    public final BaseRouter router;
    public final PaymentInfo payment;
    public final int kind;

    public OrderCallback(BaseRouter router, PaymentInfo payment, int kind) {
        this.router = router;
        this.payment = payment;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
