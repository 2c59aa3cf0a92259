package app.functions;

import app.api.DriverStatus;
import app.order.LocationSourceProvider;

/**
 * Takes the driver's status updates for a location source provider; kind picks what it does.
 * 13 (AbstractLocationScreen, on the online status updates): the provider keeps the status last
 * told.
 */
public final class LocationUpdateConsumer implements p60.f_2<Object> {
    public final LocationSourceProvider provider;
    public final int kind;

    public LocationUpdateConsumer(LocationSourceProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 13) {
            provider.status = (DriverStatus) value;
            return;
        }
        throw new IllegalStateException("Not a consumer kind: " + kind);
    }
}
