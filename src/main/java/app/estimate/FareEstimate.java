package app.estimate;

import java.util.List;

/**
 * A fare worked out for a ride: the amount, the fare option it belongs to, whether the ride
 * returns to its start, the stops it includes, and the factor applied to the amount.
 */
public final class FareEstimate {
    public final Object fare;
    public final Object option;
    public final boolean hasReturn;
    public final List stops;
    public final double factor;

    public FareEstimate(Object fare, Object option, boolean hasReturn, List stops, double factor) {
        this.fare = fare;
        this.option = option;
        this.hasReturn = hasReturn;
        this.stops = stops;
        this.factor = factor;
    }
}
