package app.offer;

import java.util.Objects;

import geo.LabeledLocation;
import geo.OfferPair;

/**
 * Steps of the incoming offer's map streams, chosen by kind. Kind 0 tells two marker states
 * (OfferPair of the offer's marker point and its labelled pickup) apart, so the same state is not
 * drawn twice; kind 1 turns the driver's order heading to its drop-off into the Maybe of that drop-off,
 * which its marker is drawn from.
 */
public final class OfferMappers implements p60.d_2<Object, Object>, p60.h_2<Object, Object> {
    public final int kind;

    public OfferMappers(int kind) {
        this.kind = kind;
    }

    /** Kind 0: whether two marker states are the same (same point, same pickup place and label). */
    @Override
    public boolean test(Object previous, Object current) {
        if (kind != 0) {
            throw new IllegalStateException("Kind " + kind + " is no comparison");
        }
        OfferPair a = (OfferPair) previous;
        OfferPair b = (OfferPair) current;
        return Objects.equals(a.first, b.first) && sameLocation(a.second, b.second);
    }

    private static boolean sameLocation(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (!(first instanceof LabeledLocation) || !(second instanceof LabeledLocation)) {
            return false;
        }
        LabeledLocation a = (LabeledLocation) first;
        LabeledLocation b = (LabeledLocation) second;
        if (!Objects.equals(a.label, b.label)) {
            return false;
        }
        if (a.location == null || b.location == null) {
            return a.location == b.location;
        }
        return a.location.latitude == b.location.latitude && a.location.longitude == b.location.longitude;
    }

    @Override
    public Object apply_2(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("Kind " + kind + " is no mapping");
        }
        // The drop-off of the driver's order heading there (OfferSource.firstOffer), or none.
        // guess: the order's last stop (dropOff) is the drop-off its marker shows.
        app.geo.Waypoint dropOff = ((booking.BookingDetails) value).dropOff();
        return m60.h_2.m(dropOff == null ? null : new geo.Pickup(util.Locations.toPoint(dropOff.location, null), null));
    }
}
