/*
 * Supplies a new ExtraInfoEvent for the stored OrderActionsMenuAction on each get, always with
 * null extra info; the type value does not change the result, since every branch builds the same
 * event.
 */
package app.driver.factory;

import app.ui.actions.OrderActionsMenuAction;
import app.ui.actions.ExtraInfoEvent;

import java.util.function.Supplier;

public final class ServiceSupplier implements Supplier {
    public final int type;
    public final OrderActionsMenuAction service;

    public ServiceSupplier(OrderActionsMenuAction service, int i) {
        this.type = i;
        this.service = service;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ExtraInfoEvent(this.service, null);
            case 1:
                return new ExtraInfoEvent(this.service, null);
            default:
                return new ExtraInfoEvent(this.service, null);
        }
    }
}
