package stats;

import app.model.Destination;

/** The location statistics gathered for one order while it runs. */
public final class OrderStatistics {
    public final Destination orderId;
    public final LocationStats stats = new LocationStats();
    /** The time of the last fix counted (millis), or 0 before the first one. */
    public long lastFixTime;

    public OrderStatistics(Destination orderId) {
        this.orderId = orderId;
    }
}
