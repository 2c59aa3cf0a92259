/*
 * Supplies, on each get call, a new HeaderEvent tagged CreditCardAction.CUSTOM. It wraps a
 * RouteEvent that carries SET_CUSTOM_ESTIMATION and the estimate, which is fixed at construction
 * and boxed as a Long.
 */
package app.booking.screen;

import java.util.function.Supplier;

import app.ui.actions.CreditCardAction;
import app.ui.actions.EstimationAction;
import app.ui.actions.HeaderEvent;
import app.ui.actions.RouteEvent;

public final class CustomEstimationSupplier implements Supplier {
    public final long estimate;

    public CustomEstimationSupplier(long estimate) {
        this.estimate = estimate;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return new HeaderEvent(CreditCardAction.CUSTOM, new RouteEvent(EstimationAction.SET_CUSTOM_ESTIMATION, Long.valueOf(estimate)));
    }
}
