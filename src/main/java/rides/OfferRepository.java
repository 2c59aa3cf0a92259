package rides;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.holders.Holder;
import app.offers.VelroNia;
import go.RouteResponse;
import model.GeoPoint;
import store.OfferStore;

/**
 * The offers the offer screens show: the driver's offer store (store holds it) and the route of an
 * offer the driver may accept.
 */
public final class OfferRepository {
    /** Holds the driver's store.OfferStore. */
    public final Holder store;

    public OfferRepository(OfferStore store) {
        this.store = new Holder(store);
    }

    /**
     * The route of the trip the driver would accept, once the screen becomes visible: the offer's
     * pickup points with its estimated time and distance.
     */
    public m60.m observeAcceptance(final VelroNia offer, m60.m visible) {
        // guess: the route is the one the offer carries, not one asked from the server.
        return visible.filter(shown -> Boolean.TRUE.equals(shown)).take(1).map(new p60.h_2<Object, Object>() {
            @Override
            public Object apply_2(Object shown) {
                ArrayList<LatLng> points = new ArrayList<>();
                for (Object each : offer.pickupPoints) {
                    GeoPoint point = (GeoPoint) each;
                    if (point != null && point.latitude != null && point.longitude != null) {
                        points.add(new LatLng(point.latitude, point.longitude));
                    }
                }
                return new RouteResponse(points, offer.getEstimatedTime(), offer.estimatedDistance);
            }
        });
    }
}
