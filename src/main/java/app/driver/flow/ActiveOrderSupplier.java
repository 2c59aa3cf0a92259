/*
 * Reads the order field of the controller's orderHolder on every get call, so the result follows
 * later changes to that field rather than the value present at construction.
 */
package app.driver.flow;

import java.util.function.Supplier;

/** Kind 0 supplies the active order, any other kind whether one is present. */
public final class ActiveOrderSupplier implements Supplier {
    public final int kind;
    public final BaseController controller;

    public ActiveOrderSupplier(final BaseController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                // Boxed as a Boolean, which is false while no order is held.
                return this.controller.orderHolder.order != null;
            }
            case 0: {
                return this.controller.orderHolder.order;
            }
        }
    }
}
