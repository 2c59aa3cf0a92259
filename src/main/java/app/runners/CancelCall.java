package app.runners;

import app.actions.CancelActions;
import app.api.CancelReason;
import app.model.FeeConfirmation;
import app.orders.Order;

import java.util.function.Supplier;

/**
 * Gives the Completable that cancels an order when it is subscribed to; kind picks the request:
 * 20 cancels the order, 21 cancels it for a reason, 22 with the driver's own comment, 23 accepts
 * the cancellation fee.
 */
public final class CancelCall implements Supplier<Object> {
    public final int kind;
    public final CancelActions actions;
    public final Object argument;

    public CancelCall(int kind, CancelActions actions, Object argument) {
        this.kind = kind;
        this.actions = actions;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 20:
                return actions.cancel((Order) argument);
            case 21:
                return actions.cancelWithReason((CancelReason) argument);
            case 22:
                return actions.cancelWithComment((String) argument);
            case 23:
                return actions.confirmFee((FeeConfirmation) argument);
            default:
                throw new IllegalStateException("Unknown cancel call kind " + kind);
        }
    }
}
