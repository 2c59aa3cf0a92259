package locationsupply;

import java.util.function.Supplier;

import app.session2.RideStateHolder;

/**
 * Builds a session's location-bound texts for its current locale config; kind 1 (the only one the
 * session asks for) gives the side menu's labels (RideStateHolder.getLocation).
 */
public final class LocationSupplier implements Supplier<Object> {
    public final RideStateHolder holder;
    public final int kind;

    public LocationSupplier(RideStateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown location texts kind " + kind);
        }
        // The text set of the locale also carries the menu labels.
        return (location.LocationFormatter) holder.getBillingInfo();
    }
}
