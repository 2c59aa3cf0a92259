package app.mappers;

import java.util.LinkedHashMap;
import java.util.Map;

import app.geo.GeoLocation;
import kotlin.Pair;

/**
 * Maps a resolved position to the address a request sends; kind picks how. 26: the trip screen's
 * cancel flow, a (position, time) pair from app.transitions.LocationResolver to the details of the
 * point it drops: latitude, longitude and the time in ms.
 */
public final class AddressMappers implements p60.h_2<Object, Object> {
    public final int kind;

    public AddressMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 26) {
            throw new IllegalStateException("Unknown address mapper kind " + kind);
        }
        Pair<?, ?> resolved = (Pair<?, ?>) value;
        GeoLocation location = (GeoLocation) resolved.getFirst();
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("latitude", location.latitude);
        details.put("longitude", location.longitude);
        details.put("time", resolved.getSecond());
        return details;
    }
}
