package switching;

import java.util.ArrayList;

import app.geo.GeoLocation;
import app.geo.RouteList;
import di.SessionComponent;
import model.GeoPoint;
import model.OfferModel;

/**
 * Switching steps of an offer's streams, chosen by kind. Kind 0 turns each change of the offer
 * into its route (the stops of its pickup points), as the later-offer screen draws it.
 */
public final class OfferSwitchers implements p60.h_2<Object, Object> {
    /** The session the offer came in. */
    public final SessionComponent component;
    public final OfferModel model;
    /** The trigger the changes were sampled with. */
    public final m60.m trigger;
    public final int kind;

    public OfferSwitchers(SessionComponent component, OfferModel model, m60.m trigger, int kind) {
        this.component = component;
        this.model = model;
        this.trigger = trigger;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object change) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown offer switch kind " + kind);
        }
        ArrayList<GeoLocation> stops = new ArrayList<>();
        for (Object each : model.getPickupPoints()) {
            if (each instanceof GeoPoint) {
                GeoPoint point = (GeoPoint) each;
                if (point.latitude != null && point.longitude != null) {
                    stops.add(new GeoLocation(point.latitude, point.longitude, 0f, 0f));
                }
            } else if (each instanceof GeoLocation) {
                stops.add((GeoLocation) each);
            }
        }
        return m60.m.q(new RouteList(stops));
    }
}
