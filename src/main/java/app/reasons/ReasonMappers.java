package app.reasons;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/**
 * Checks the details a request is made with and gives them on, or the reason they can't be sent;
 * kind picks the check. 20: the trip screen's cancel flow (x60.p_2 kind 3), the details of the
 * dropped point (app.mappers.AddressMappers kind 26) must hold a real position.
 */
public final class ReasonMappers implements p60.h_2<Object, Object> {
    public final int kind;

    public ReasonMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 20) {
            throw new IllegalStateException("Unknown reason mapper kind " + kind);
        }
        Map<?, ?> details = (Map<?, ?>) value;
        double latitude = (Double) details.get("latitude");
        double longitude = (Double) details.get("longitude");
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180 || (latitude == 0 && longitude == 0)) {
            return Single.error(new IllegalArgumentException("No valid position to drop the point at: " + latitude + ", " + longitude));
        }
        return Single.just(details);
    }
}
