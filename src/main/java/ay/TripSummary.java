package ay;

import app.model.Money;

/** The driver's shift so far: time online, trips, distance and what they earned. */
public final class TripSummary {
    /** Time online, in milliseconds. */
    public final long duration;
    public final long trips;
    /** Distance driven, in meters. */
    public final double distance;
    public final Money earnings;
    public final Money tips;

    public TripSummary(long duration, long trips, double distance, Money earnings, Money tips) {
        this.duration = duration;
        this.trips = trips;
        this.distance = distance;
        this.earnings = earnings;
        this.tips = tips;
    }
}
