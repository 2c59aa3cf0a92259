package support;

import app.vehicleinfo.VehicleInfoPresenter;

import java.util.function.Supplier;

/**
 * The message a screen shows for a while (its scheduler asks for it when it shows), by kind:
 * 7 the vehicle info page's note that its data will be refreshed later.
 */
public final class DelayedTask implements Supplier<String> {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String get() {
        if (kind == 7) {
            return ((VehicleInfoPresenter) owner).holder.getBillingInfo().vehicleInfoRefreshLater();
        }
        throw new IllegalStateException("Unknown delayed message kind " + kind);
    }
}
